-- Database of the anticoagulation program (001_br): schemas, tables and the data a first run needs.
-- Run at every start (spring.sql.init in application.properties); each statement leaves existing
-- tables and rows as they are, so running it again changes nothing.
-- Tables follow the entities of sigtel.entidades (schema sigtel) and sad_anticoagulacao.entidades
-- (schema anticoagulacao_local), plus the tables only the native SQL of the DAOs names.

CREATE EXTENSION IF NOT EXISTS "uuid-ossp";
CREATE SCHEMA IF NOT EXISTS sigtel;
CREATE SCHEMA IF NOT EXISTS anticoagulacao_local;
CREATE SCHEMA IF NOT EXISTS sig_implantacao;

-- anticoagulacao_local

CREATE TABLE IF NOT EXISTS anticoagulacao_local.categorias_escala_villalta (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.categorias_riscos_hemorragicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.categorias_riscos_tromboembolicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.causas_eventos_hemorragicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.comorbidades (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4,
    usar_neoplasia boolean,
    usar_outras boolean
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.condutas_eventos_hemorragicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.condutas_eventos_trombo (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.laboratorios_exames (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.escolaridades (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.rendas (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.pacientes (
    id uuid default uuid_generate_v4() primary key,
    alta_no_sistema boolean,
    ativo boolean,
    cns int8,
    codigo_externo int8,
    cpf varchar(255),
    data_alteracao timestamp,
    data_inclusao timestamp,
    data_nascimento date,
    end_bairro varchar(255),
    end_cep varchar(255),
    end_complemento varchar(255),
    end_logradouro varchar(255),
    end_municipio varchar(255),
    end_numero varchar(255),
    id_estabelecimento_sigtel int8,
    id_municipio int8,
    nao_tem_celular boolean,
    naturalidade varchar(255),
    nome varchar(255),
    nome_mae varchar(255),
    nome_pai varchar(255),
    prontuario int8,
    sexo char(1),
    sigla_estado varchar(255),
    tel_celular varchar(255),
    tel_outro varchar(255),
    tel_outro_obs varchar(255),
    tel_residencial varchar(255),
    tel_residencial_obs varchar(255),
    usuario_alteracao int8,
    usuario_inclusao int8,
    id_escolaridade uuid references anticoagulacao_local.escolaridades,
    id_renda_familiar uuid references anticoagulacao_local.rendas,
    id_renda_pessoal uuid references anticoagulacao_local.rendas
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.problemas_adesao (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.procedimentos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tipos_mudanca_vitamina (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.medicamentos_controle (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tipos_comprimidos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.consultas (
    id uuid default uuid_generate_v4() primary key,
    administracao_vitaminak boolean,
    alteracao_dose boolean,
    alterar_dose boolean,
    alterar_faixa boolean,
    alvo_terapeutico_max float8,
    alvo_terapeutico_min float8,
    ativo boolean DEFAULT true,
    consumo_cha boolean,
    data_alta_internacao timestamp,
    data_alteracao timestamp,
    data_cancelamento timestamp,
    data_consulta timestamp,
    data_fim_suspensao timestamp,
    data_inclusao timestamp,
    data_inicio_suspensao timestamp,
    data_prevista_procedimento timestamp,
    data_proximo_exame timestamp,
    data_rni timestamp,
    dataRetorno timestamp,
    dose_comprimido_semanal_atual float8,
    dose_comprimido_semanal_indicada float8,
    exame_solicitado boolean,
    excesso_bebida_alcoolica boolean,
    hora_consulta time,
    houve_internacao boolean,
    houve_mudanca_laboratorio boolean,
    internacao_relacionada boolean,
    interrupcao_para_procedimento boolean,
    motivo_internacao text,
    mudanca_medicamento boolean,
    numero_consulta_por_paciente int4,
    numero_exame varchar(255),
    observacoes_conduta text,
    outras_informacoes text,
    posologia_atual_domingo float8,
    posologia_atual_quarta float8,
    posologia_atual_quinta float8,
    posologia_atual_sabado float8,
    posologia_atual_segunda float8,
    posologia_atual_sexta float8,
    posologia_atual_terca float8,
    posologia_indicada_domingo float8,
    posologia_indicada_quarta float8,
    posologia_indicada_quinta float8,
    posologia_indicada_sabado float8,
    posologia_indicada_segunda float8,
    posologia_indicada_sexta float8,
    posologia_indicada_terca float8,
    previsao_procedimento boolean,
    sincronizado boolean,
    usuario_alteracao int8,
    usuario_cancelamento int8,
    usuario_inclusao int8,
    valor_rni float8,
    vitaminak_irregular boolean,
    id_laboratorio_exame uuid not null references anticoagulacao_local.laboratorios_exames,
    medicamento_controle uuid references anticoagulacao_local.medicamentos_controle,
    id_paciente uuid not null references anticoagulacao_local.pacientes,
    id_problema_adesao uuid references anticoagulacao_local.problemas_adesao,
    id_procedimento uuid references anticoagulacao_local.procedimentos,
    tipo_comprimido_atual uuid not null references anticoagulacao_local.tipos_comprimidos,
    tipo_comprimido_indicado uuid not null references anticoagulacao_local.tipos_comprimidos,
    id_tipo_mudanca_vitamina uuid references anticoagulacao_local.tipos_mudanca_vitamina
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.doencas_historia_pregressa (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4,
    usar_outras boolean
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.escalas_villalta (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    id_categoria_escala_villalta uuid references anticoagulacao_local.categorias_escala_villalta
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.locais_trombo_venoso (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.metodos_diagnostico (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.respostas_faixa_terapeutica (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tipos_trombo_venoso (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tromboembolismos_venosos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    categoriaPontuacaoEscalaVillalta varchar(255),
    emUsoAnticoagulante boolean,
    emUsoAnticoagulanteTev boolean,
    historiaFamiliarCompGestacional boolean,
    historiaFamiliarTBV boolean,
    historiaPreviaTev boolean,
    historiaPreviaTevConfirmadoExameImagem boolean,
    sindromePosTrombo boolean,
    somaPontuacaoEscalaVillalta int4,
    trombofiliaPrimariaConhecida boolean,
    trombofiliaPrimariaOutra varchar(255),
    id_resposta_faixa_terapeutica uuid references anticoagulacao_local.respostas_faixa_terapeutica,
    id_tipo_trombo_venoso uuid not null references anticoagulacao_local.tipos_trombo_venoso
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.eventos_trombo_venosos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    confirmado_exame_imagem boolean,
    data_evento timestamp,
    data_inicio_anti timestamp,
    data_termino_anti timestamp,
    emUsoAnti boolean,
    tempoApropriado boolean,
    id_local_trombo_venoso uuid not null references anticoagulacao_local.locais_trombo_venoso,
    id_metodo_diagnostico uuid references anticoagulacao_local.metodos_diagnostico,
    id_resposta_faixa_terapeutica uuid references anticoagulacao_local.respostas_faixa_terapeutica,
    id_tipo_trombo_venoso uuid not null references anticoagulacao_local.tipos_trombo_venoso,
    id_tromboembolismo_venoso uuid not null references anticoagulacao_local.tromboembolismos_venosos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.fatores_trombo_venoso (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.eventos_fatores_trombo_venoso (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_evento_trombo_venoso uuid not null references anticoagulacao_local.eventos_trombo_venosos,
    id_fator_trombo_venoso uuid not null references anticoagulacao_local.fatores_trombo_venoso
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.gravidades_eventos_hemorragicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.observacoes_eventos_hemorragicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tipos_sangramento_eventos_hemorragicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    id_gravidade_evento_hemorragico uuid references anticoagulacao_local.gravidades_eventos_hemorragicos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.eventos_hemorragicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    data_evento timestamp,
    doseSemanal float8,
    relacionadoAnticoagulacao boolean,
    rni float8,
    id_causa_evento_hemorragico uuid not null references anticoagulacao_local.causas_eventos_hemorragicos,
    id_consulta uuid not null references anticoagulacao_local.consultas,
    id_gravidade_evento_hemorragico uuid not null references anticoagulacao_local.gravidades_eventos_hemorragicos,
    id_observacao_evento_hemorragico uuid references anticoagulacao_local.observacoes_eventos_hemorragicos,
    id_tipo_sangramento_evento_hemorragico uuid not null references anticoagulacao_local.tipos_sangramento_eventos_hemorragicos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.eventos_hemorragicos_condutas (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_conduta_evento_hemorragico uuid not null references anticoagulacao_local.condutas_eventos_hemorragicos,
    id_evento_hemorragico uuid not null references anticoagulacao_local.eventos_hemorragicos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tipos_eventos_trombo (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.eventos_tromboembolicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    data_evento timestamp,
    rni float8,
    id_conduta_evento_trombo uuid not null references anticoagulacao_local.condutas_eventos_trombo,
    id_consulta uuid not null references anticoagulacao_local.consultas,
    id_resposta_evento_trombo uuid references anticoagulacao_local.respostas_faixa_terapeutica,
    id_tipo_evento_trombo uuid not null references anticoagulacao_local.tipos_eventos_trombo
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.historicos_clinicos (
    id uuid default uuid_generate_v4() primary key,
    alvo_terapeutico_max float8,
    alvo_terapeutico_min float8,
    ativo boolean,
    categoria_risco_hemorragico uuid,
    categoria_risco_tromboembolico uuid,
    categoria_risco_tromboembolico_geral uuid,
    data_inclusao timestamp without time zone default now(),
    data_inicio_em_uso_anticoagulante timestamp,
    em_qt_radio boolean,
    em_uso_anticoagulante boolean,
    individualizar_alvo boolean,
    outra_comorbidade varchar(600),
    outra_doenca_historia_pregressa varchar(600),
    outra_indicacao_nivel1 varchar(600),
    sincronizado boolean,
    somatorio_risco_hemorragico int4,
    somatorio_risco_tromboembolico int4,
    usuario_inclusao int8,
    medicamento_em_uso_anticoagulante uuid references anticoagulacao_local.medicamentos_controle,
    id_paciente uuid not null references anticoagulacao_local.pacientes,
    id_tromboembolismo_venoso uuid references anticoagulacao_local.tromboembolismos_venosos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.hc_comorbidades (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_comorbidade uuid not null references anticoagulacao_local.comorbidades,
    id_historico_clinico uuid not null references anticoagulacao_local.historicos_clinicos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.hc_doencas (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_doenca_historia_pregressa uuid not null references anticoagulacao_local.doencas_historia_pregressa,
    id_historico_clinico uuid not null references anticoagulacao_local.historicos_clinicos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.indicacoes_nivel1 (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4,
    usar_outras boolean,
    usar_tromboembolismo boolean,
    usar_valvulopatia boolean
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.hc_indicacoes_nivel1 (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_historico_clinico uuid not null references anticoagulacao_local.historicos_clinicos,
    id_indicacao_nivel1 uuid not null references anticoagulacao_local.indicacoes_nivel1
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.indicacoes_nivel2 (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.hc_indicacoes_nivel2 (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_hc_indicacao_nivel1 uuid references anticoagulacao_local.hc_indicacoes_nivel1,
    id_indicacao_nivel2 uuid not null references anticoagulacao_local.indicacoes_nivel2
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.riscos_hemorragicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    ordem int4,
    pontuacao int4
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.hc_riscos_hemorragicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_historico_clinico uuid not null references anticoagulacao_local.historicos_clinicos,
    id_risco_hemorragico uuid not null references anticoagulacao_local.riscos_hemorragicos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.riscos_tromboembolicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    data_inclusao timestamp,
    descricao varchar(255),
    pontuacao int4
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.hc_riscos_tromboembolicos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_historico_clinico uuid not null references anticoagulacao_local.historicos_clinicos,
    id_risco_tromboembolico uuid not null references anticoagulacao_local.riscos_tromboembolicos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.logs_usuarios (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    data timestamp,
    id_usuario int8,
    mensagem text
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.medicamentos (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    codigo_atc varchar(255),
    data_alteracao timestamp,
    data_inclusao timestamp,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.situacoes_uso_medicamento (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tipos_alteracao_medicamento (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.medicamentos_uso (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    compDiarios float8,
    data_inicio_uso timestamp,
    data_termino_uso timestamp,
    dosagem varchar(255),
    id_consulta uuid not null references anticoagulacao_local.consultas,
    id_medicamento uuid not null references anticoagulacao_local.medicamentos,
    id_situacao_uso uuid not null references anticoagulacao_local.situacoes_uso_medicamento,
    id_tipo_alteracao_medicamento uuid not null references anticoagulacao_local.tipos_alteracao_medicamento
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.mensagens_suporte (
    id uuid default uuid_generate_v4() primary key,
    alerta text,
    ativo boolean,
    condicional text,
    grupo varchar(255),
    indice int4,
    observacao text,
    referencia text,
    regra_exibicao text,
    subgrupo varchar(255),
    texto_auxiliar text
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.mensagens_suporte_funcoes (
    id uuid default uuid_generate_v4() primary key,
    alteracao timestamp,
    ativo boolean,
    descricao varchar(255),
    funcao text,
    inclusao timestamp,
    nome varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.pontuacoes_escala_villalta (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    pontuacao int4
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.resultados_exames (
    id uuid default uuid_generate_v4() primary key,
    alvo_maximo float8,
    alvo_minimo float8,
    ativo boolean,
    ctrl_data_execucao timestamp,
    data_proxima_consulta timestamp,
    data_proximo_exame timestamp,
    data_resultado_matrix timestamp,
    data_ultima_consulta timestamp,
    limite_data_ultima_consulta boolean,
    ctrl_limite_dias_ultima_consulta int4,
    mensagem_erro varchar(255),
    mensagem_sms varchar(500),
    ctrl_meses_estavel int4,
    ctrl_num_minimo_exames_dentro_faixa int4,
    ctrl_num_semanas_adicionar int4,
    numero_exame_solicitado int8,
    numero_pedido_matrix int8,
    resultado float8,
    resultado_rni_atual_dentro boolean,
    resultado_rni_anterior_dentro boolean,
    ctrl_retorno_envio_sms varchar(255),
    id_paciente uuid not null references anticoagulacao_local.pacientes
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tipos_sangramento_gravidade (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255),
    id_gravidade_evento_hemorragico uuid references anticoagulacao_local.gravidades_eventos_hemorragicos,
    id_tipo_sangramento_evento_hemorragico uuid references anticoagulacao_local.tipos_sangramento_eventos_hemorragicos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tromboembolismos_escala_villalta_pontuacao (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_escala_villalta uuid not null references anticoagulacao_local.escalas_villalta,
    id_pontuacao_escala_villalta uuid not null references anticoagulacao_local.pontuacoes_escala_villalta,
    id_tromboembolismo_venoso uuid not null references anticoagulacao_local.tromboembolismos_venosos
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.trombofilias_primarias (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.tromboembolismos_trombofilia_primaria (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_tromboembolismo_venoso uuid not null references anticoagulacao_local.tromboembolismos_venosos,
    id_trombofilia_primaria uuid not null references anticoagulacao_local.trombofilias_primarias
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.trombos_venosos_trombofilias (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    id_tromboembolismo_venoso uuid not null references anticoagulacao_local.tromboembolismos_venosos,
    id_trombofilia_primaria uuid not null references anticoagulacao_local.trombofilias_primarias
);
CREATE TABLE IF NOT EXISTS anticoagulacao_local.variaveis_mensagem_suporte (
    id uuid default uuid_generate_v4() primary key,
    ativo boolean,
    condicao text,
    descricao varchar(255),
    nome varchar(255),
    tipo varchar(255),
    valor text
);

-- sigtel

CREATE TABLE IF NOT EXISTS sigtel.categorias_status (
    id int8 primary key
);
CREATE TABLE IF NOT EXISTS sigtel.tipos_contato (
    id int8 primary key,
    padrao varchar(255)
);
CREATE TABLE IF NOT EXISTS sigtel.contatos (
    id int8 primary key,
    descricao varchar(255),
    idsync int8,
    referencia text,
    id_tipo int8 references sigtel.tipos_contato
);
CREATE TABLE IF NOT EXISTS sigtel.polos (
    id int8 primary key,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS sigtel.paises (
    id int8 primary key
);
CREATE TABLE IF NOT EXISTS sigtel.unidades_federativas (
    id int8 primary key,
    descricao varchar(255),
    ibge varchar(10),
    sigla varchar(2),
    id_pais int8 references sigtel.paises
);
CREATE TABLE IF NOT EXISTS sigtel.municipios (
    id int8 primary key,
    ativo boolean,
    descricao varchar(255),
    ibge varchar(10),
    id_polo int8 references sigtel.polos,
    id_uf int8 references sigtel.unidades_federativas
);
CREATE TABLE IF NOT EXISTS sigtel.enderecos (
    id int8 primary key,
    bairro varchar(255),
    numero varchar(20),
    id_municipio int8 references sigtel.municipios
);
CREATE TABLE IF NOT EXISTS sigtel.equipes (
    id int8 primary key,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS sigtel.estabelecimentos (
    id int8 primary key,
    ativo boolean,
    cnpj varchar(20),
    cns varchar(20),
    descricao varchar(255),
    sigla varchar(255),
    id_endereco int8 references sigtel.enderecos
);
CREATE TABLE IF NOT EXISTS sigtel.pessoas (
    id int8 primary key,
    cpf varchar(255),
    nascimento date,
    nome varchar(255),
    sexo char(1)
);
CREATE TABLE IF NOT EXISTS sigtel.estabelecimentos_pessoas (
    id int8 primary key,
    ativo boolean,
    id_equipe int8 references sigtel.equipes,
    id_estabelecimento int8 references sigtel.estabelecimentos,
    id_pessoa int8 references sigtel.pessoas
);
CREATE TABLE IF NOT EXISTS sigtel.tipos_objetivo (
    id int8 primary key
);
CREATE TABLE IF NOT EXISTS sigtel.objetivos (
    id int8 primary key,
    conteudo text,
    descricao varchar(255),
    disponivel_em varchar(255),
    exibir_pre_cadastros boolean default false,
    idSync int8,
    inclusao timestamp,
    inicio timestamp,
    modificacao timestamp,
    id_tipo int8 references sigtel.tipos_objetivo
);
CREATE TABLE IF NOT EXISTS sigtel.perfis (
    id int8 primary key,
    descricao varchar(255),
    identificador varchar(255),
    pagina_inicial varchar(255),
    perfil_padrao boolean,
    id_servico int8 references sigtel.objetivos
);
CREATE TABLE IF NOT EXISTS sigtel.estabelecimento_pessoa_perfil (
    id int8 primary key,
    ativo boolean default true not null,
    inclusao timestamp,
    modificacao timestamp,
    id_estabelecimento_pessoa int8 not null references sigtel.estabelecimentos_pessoas,
    id_perfil int8 not null references sigtel.perfis
);
CREATE TABLE IF NOT EXISTS sigtel.funcoes (
    id int8 primary key,
    acesso_interno boolean,
    descricao varchar(255) unique,
    idsync int8,
    inclusao timestamp without time zone DEFAULT now(),
    modificacao timestamp,
    registro_profissional_obrigatorio boolean,
    utilizar_pre_cadastro boolean
);
CREATE TABLE IF NOT EXISTS sigtel.identificacoes (
    id int8 primary key
);
CREATE TABLE IF NOT EXISTS sigtel.tipos_profissional (
    id int8 primary key
);
CREATE TABLE IF NOT EXISTS sigtel.status (
    id int8 primary key,
    decricao varchar(255),
    idsync int8,
    inclusao timestamp without time zone default now(),
    modificacao timestamp,
    id_categoria int8 references sigtel.categorias_status
);
CREATE TABLE IF NOT EXISTS sigtel.usuarios (
    id int8 primary key,
    acesso_exclusivo_sigtel boolean,
    acesso_sigtel boolean,
    ativo boolean,
    chave_acesso text,
    idsync int8,
    inclusao timestamp,
    nome varchar(255),
    senha varchar(255),
    ultimo_login timestamp,
    id_status int8 references sigtel.status
);
CREATE TABLE IF NOT EXISTS sigtel.profissionais (
    id int8 primary key references sigtel.pessoas,
    ativo boolean DEFAULT TRUE,
    cbo varchar(20),
    cns varchar(20),
    docclasse varchar(50),
    doc_emissor varchar(50),
    doc_uf varchar(3),
    e_colaborador boolean DEFAULT FALSE,
    email varchar(255),
    notificar_email boolean,
    status varchar(255),
    id_funcao int8 not null references sigtel.funcoes,
    id_identidade int8 references sigtel.identificacoes,
    id_superior int8 references sigtel.profissionais,
    id_tipo_profissional int8 references sigtel.tipos_profissional,
    id_usuario int8 references sigtel.usuarios
);

-- named only by native SQL (ProfissionalDAOImpl, MunicipioDAOImpl)

CREATE TABLE IF NOT EXISTS sigtel.cbo (
    id int8 primary key,
    descricao varchar(255)
);
CREATE TABLE IF NOT EXISTS sigtel.profissionais_cbo (
    id int8 primary key,
    id_profissional int8 references sigtel.profissionais,
    id_cbo int8 references sigtel.cbo
);
CREATE TABLE IF NOT EXISTS sigtel.municipios_servicos (
    id int8 primary key,
    ativo boolean,
    id_municipio int8 references sigtel.municipios,
    id_servico int8 references sigtel.objetivos
);
CREATE TABLE IF NOT EXISTS sig_implantacao.estabelecimento_implantacao (
    id int8 primary key,
    producao int4,
    id_estabelecimento int8 references sigtel.estabelecimentos,
    id_servico int8 references sigtel.objetivos
);

-- sigtel: one establishment and one professional who can log in (user admin, e-mail
-- admin@anticoagulacao.local, password admin123 stored packed by Seguranca.empacotar), with the
-- establishment link and profile that the login sync (/usuario/login) reads

INSERT INTO sigtel.paises (id) VALUES (1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.unidades_federativas (id, descricao, sigla, ibge, id_pais) VALUES (31, 'Minas Gerais', 'MG', '31', 1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.polos (id, descricao) VALUES (1, 'Polo Belo Horizonte') ON CONFLICT DO NOTHING;
INSERT INTO sigtel.municipios (id, descricao, ibge, ativo, id_uf, id_polo) VALUES (1, 'Belo Horizonte', '310620', true, 31, 1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.enderecos (id, bairro, numero, id_municipio) VALUES (1, 'Santa Efigênia', '110', 1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.estabelecimentos (id, descricao, sigla, cnpj, cns, ativo, id_endereco)
    VALUES (1, 'Ambulatório de Anticoagulação do Hospital das Clínicas', 'AMB-ANTICOAG', '12345678000195', '2200015', true, 1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.equipes (id, descricao) VALUES (1, 'Equipe de anticoagulação') ON CONFLICT DO NOTHING;
INSERT INTO sigtel.funcoes (id, descricao, inclusao, acesso_interno, registro_profissional_obrigatorio, utilizar_pre_cadastro) VALUES
    (1, 'Médico(a)', now(), true, true, false),
    (2, 'Enfermeiro(a)', now(), true, true, false),
    (3, 'Farmacêutico(a)', now(), true, true, false)
ON CONFLICT DO NOTHING;
INSERT INTO sigtel.categorias_status (id) VALUES (1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.status (id, decricao, id_categoria) VALUES (1, 'Ativo', 1), (2, 'Inativo', 1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.tipos_objetivo (id) VALUES (1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.objetivos (id, descricao, inclusao, id_tipo) VALUES (1, 'Anticoagulação', now(), 1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.perfis (id, descricao, identificador, pagina_inicial, perfil_padrao, id_servico) VALUES
    (1, 'Administrador', 'ADMINISTRADOR', '/index.xhtml', false, 1),
    (2, 'Profissional de saúde', 'PROFISSIONAL', '/index.xhtml', true, 1)
ON CONFLICT DO NOTHING;
INSERT INTO sigtel.usuarios (id, nome, senha, ativo, acesso_sigtel, acesso_exclusivo_sigtel, inclusao, id_status)
    VALUES (1, 'admin', 'T/08NAoW2cnzb9p4GlcWcw==', true, true, false, now(), 1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.pessoas (id, nome, cpf, sexo, nascimento) VALUES (1, 'Ana Paula Ferreira', '52998224725', 'F', '1980-05-12') ON CONFLICT DO NOTHING;
INSERT INTO sigtel.profissionais (id, email, cns, ativo, e_colaborador, notificar_email, id_funcao, id_usuario)
    VALUES (1, 'admin@anticoagulacao.local', '898001160670005', true, false, false, 1, 1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.estabelecimentos_pessoas (id, ativo, id_estabelecimento, id_pessoa, id_equipe) VALUES (1, true, 1, 1, 1) ON CONFLICT DO NOTHING;
INSERT INTO sigtel.estabelecimento_pessoa_perfil (id, ativo, inclusao, id_estabelecimento_pessoa, id_perfil) VALUES (1, true, now(), 1, 1) ON CONFLICT DO NOTHING;

-- anticoagulacao_local: reference tables. Rows whose id the code names (HistoricoClinicoBean,
-- HistoricoClinicoDAOImpl, TromboembolismoVenosoBean, ConsultaBean, RespostaFaixaTerapeuticaDAOImpl)
-- carry that id.

INSERT INTO anticoagulacao_local.categorias_escala_villalta (id, descricao, ativo) VALUES
    ('4a1d04f6-ac4d-11e8-98d0-529269fb1459', 'Sinais', true),
    ('4a1d0780-ac4d-11e8-98d0-529269fb1459', 'Sintomas', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.escalas_villalta (id, descricao, id_categoria_escala_villalta, ativo) VALUES
    ('3bda7eea-8912-45a2-93e5-d28e06984fd8', 'Dor', '4a1d0780-ac4d-11e8-98d0-529269fb1459', true),
    ('e61d7c4a-d7b0-43b0-91b9-e24c288c6c40', 'Cãibras', '4a1d0780-ac4d-11e8-98d0-529269fb1459', true),
    ('23fd3116-16fd-4d8c-a3df-089c3fc6832e', 'Sensação de peso', '4a1d0780-ac4d-11e8-98d0-529269fb1459', true),
    ('2ecd9e32-8e6e-47fc-b5f1-a821431492de', 'Parestesia', '4a1d0780-ac4d-11e8-98d0-529269fb1459', true),
    ('830ae66d-c173-446b-b70d-57cb0c9fe64e', 'Prurido', '4a1d0780-ac4d-11e8-98d0-529269fb1459', true),
    ('17d13bd8-cb60-4135-a62d-211130206f34', 'Edema pré-tibial', '4a1d04f6-ac4d-11e8-98d0-529269fb1459', true),
    ('91411e1c-6b43-469a-9f37-757270ba3087', 'Endurecimento da pele', '4a1d04f6-ac4d-11e8-98d0-529269fb1459', true),
    ('d24d9bc7-65ff-4545-9803-91e3bfdf597a', 'Hiperpigmentação', '4a1d04f6-ac4d-11e8-98d0-529269fb1459', true),
    ('001a49fe-4185-4efa-9ceb-69d73a68c2f5', 'Rubor', '4a1d04f6-ac4d-11e8-98d0-529269fb1459', true),
    ('67e73d6e-8798-4532-a1ff-6d9b0b39d777', 'Ectasia venosa', '4a1d04f6-ac4d-11e8-98d0-529269fb1459', true),
    ('fcc85303-8772-4a54-815e-aae4232464d7', 'Dor à compressão da panturrilha', '4a1d04f6-ac4d-11e8-98d0-529269fb1459', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.pontuacoes_escala_villalta (id, descricao, pontuacao, ativo) VALUES
    ('e2ea141f-f88f-458f-9b5b-c3e4c4e80b1d', 'Ausente', 0, true),
    ('d3ab6260-05aa-414f-92bc-2d43b6a948ff', 'Leve', 1, true),
    ('4452019c-c7f4-4ab5-a30f-511acbd091c0', 'Moderado', 2, true),
    ('e8847090-e528-42a9-860c-ef15bbd5fb6f', 'Grave', 3, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.categorias_riscos_hemorragicos (id, descricao, ordem, ativo) VALUES
    ('831004a6-ac71-11e8-98d0-529269fb1459', 'Baixo risco', 1, true),
    ('8310078a-ac71-11e8-98d0-529269fb1459', 'Moderado risco', 2, true),
    ('831008fc-ac71-11e8-98d0-529269fb1459', 'Alto risco', 3, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.categorias_riscos_tromboembolicos (id, descricao, ordem, ativo) VALUES
    ('c045d832-ac49-11e8-98d0-529269fb1459', 'Baixo risco', 1, true),
    ('c045dc2e-ac49-11e8-98d0-529269fb1459', 'Moderado risco', 2, true),
    ('c045e098-ac49-11e8-98d0-529269fb1459', 'Alto risco', 3, true),
    ('e8332522-b746-11e8-96f8-529269fb1459', 'Muito alto risco', 4, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.causas_eventos_hemorragicos (id, descricao, ativo) VALUES
    ('b41ceb3f-a199-4e35-89c0-f30dff540318', 'RNI acima da faixa terapêutica', true),
    ('b2a43478-4ae9-448d-b9f3-c25c0483019e', 'Trauma', true),
    ('98f469ff-0b3f-4269-a468-257d261156d1', 'Interação medicamentosa', true),
    ('8d026aec-b046-487d-a3d9-593698cab9f5', 'Lesão orgânica prévia', true),
    ('746589da-33ce-44a0-ad5c-1794a47c5ab4', 'Causa desconhecida', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.comorbidades (id, descricao, ordem, usar_neoplasia, usar_outras, ativo) VALUES
    ('a7ff3c9e-ac73-11e8-98d0-529269fb1459', 'Hipertensão arterial sistêmica', 1, false, false, true),
    ('f38d6a3d-152d-4999-b2e2-ba24aec878dd', 'Diabetes mellitus', 2, false, false, true),
    ('1085acc3-09a4-4ce8-9baa-1f50511efe0d', 'Insuficiência cardíaca', 3, false, false, true),
    ('a7ff3b68-ac73-11e8-98d0-529269fb1459', 'Doença renal crônica', 4, false, false, true),
    ('a7ff38c0-ac73-11e8-98d0-529269fb1459', 'Hepatopatia crônica', 5, false, false, true),
    ('c0e574ed-be0f-438c-a2b7-6a62dbdc47be', 'Neoplasia', 6, true, false, true),
    ('a7ff44e6-ac73-11e8-98d0-529269fb1459', 'Outras', 7, false, true, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.condutas_eventos_hemorragicos (id, descricao, ativo) VALUES
    ('00642cba-c689-4151-b4e0-80c7add1edcc', 'Suspensão temporária do anticoagulante', true),
    ('450c1f92-26bb-42b3-af72-5a2a301a5b02', 'Redução da dose', true),
    ('e1e25040-c781-47fd-8985-e4c323749739', 'Administração de vitamina K', true),
    ('5b23c637-31c7-4048-a782-610bf43144eb', 'Transfusão de plasma fresco congelado', true),
    ('564c37a1-87c0-4dba-83f2-e30ada129b19', 'Encaminhamento ao pronto atendimento', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.condutas_eventos_trombo (id, descricao, ativo) VALUES
    ('957895d8-7775-4d4c-9305-3b4cc7c38b70', 'Ajuste da dose do anticoagulante', true),
    ('2d2d2e5a-0d53-43e2-8f02-e30aabd48d9b', 'Associação de heparina', true),
    ('bce4e317-7f16-4105-895a-43deb4cd5248', 'Internação hospitalar', true),
    ('955cfdfb-80be-4883-a2ad-3bd1782090f2', 'Encaminhamento ao pronto atendimento', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.doencas_historia_pregressa (id, descricao, ordem, usar_outras, ativo) VALUES
    ('c6d4cdf9-6f24-463e-b6fe-c96467be540f', 'Acidente vascular cerebral', 1, false, true),
    ('fc614f57-0f62-4bb2-99f5-85ed8d0ca71e', 'Infarto agudo do miocárdio', 2, false, true),
    ('f2c75bf1-6d07-4010-8e22-52904767ca1f', 'Sangramento maior prévio', 3, false, true),
    ('541969ec-1652-4f7d-b6ea-b4ef7bf06ae1', 'Úlcera péptica', 4, false, true),
    ('f273491e-5d52-46d7-8b50-9aa1eea98274', 'Outras', 5, true, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.escolaridades (id, descricao, ordem, ativo) VALUES
    ('3845d82f-c587-4e3d-b7b9-a0afeb18147f', 'Analfabeto', 1, true),
    ('933bb735-fee0-41be-ad92-50129ab7a148', 'Ensino fundamental incompleto', 2, true),
    ('4c38d3eb-f04f-4860-98dc-ceaab37bdc8c', 'Ensino fundamental completo', 3, true),
    ('c5594c3d-27b3-4f17-b34a-36f9c0307fe8', 'Ensino médio completo', 4, true),
    ('2ade65fb-be89-4499-8e0b-acc8a1cc2e39', 'Ensino superior completo', 5, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.rendas (id, descricao, ordem, ativo) VALUES
    ('35c1b0d2-6254-430f-9b29-f40543ec5290', 'Sem renda', 1, true),
    ('d9fe2de0-b966-48c8-bf8b-49289fe99250', 'Até 1 salário mínimo', 2, true),
    ('294e53ba-49eb-4840-b4bc-368ed190cd6f', 'De 1 a 3 salários mínimos', 3, true),
    ('eb1ef863-6446-47af-acc8-1bc5df1996c5', 'Mais de 3 salários mínimos', 4, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.fatores_trombo_venoso (id, descricao, ativo) VALUES
    ('b832de98-d8d3-4346-bcbf-36c448414974', 'Cirurgia recente', true),
    ('385e3a8d-2df0-437b-a654-a9d88e3bd7cf', 'Imobilização prolongada', true),
    ('582b039a-7b73-44e6-90f5-9b570b1b1097', 'Uso de contraceptivo oral', true),
    ('cbc91373-cc53-4cfb-bb92-0e7783191188', 'Gestação ou puerpério', true),
    ('9606b2d0-65f6-4cff-b111-efbb560cb7ff', 'Neoplasia ativa', true),
    ('d6fe75b4-d6ca-41a0-a060-dfc6a4343d4f', 'Viagem prolongada', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.gravidades_eventos_hemorragicos (id, descricao, ativo) VALUES
    ('d5a8928d-2eb6-424d-8771-38708d2b9da1', 'Sangramento menor', true),
    ('1820025f-7f35-40e7-bd01-e676a94a55da', 'Sangramento clinicamente relevante não maior', true),
    ('c76257ca-79d0-4012-8073-f3d49e7c1c84', 'Sangramento maior', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.tipos_sangramento_eventos_hemorragicos (id, descricao, id_gravidade_evento_hemorragico, ativo) VALUES
    ('755931c8-1534-467a-93e4-978f0da405e8', 'Epistaxe', 'd5a8928d-2eb6-424d-8771-38708d2b9da1', true),
    ('d4e6b36f-5351-4317-8eae-f2a5d835380a', 'Gengivorragia', 'd5a8928d-2eb6-424d-8771-38708d2b9da1', true),
    ('bf8edba1-4a8e-4c96-9ec3-5d0b667f7b45', 'Equimoses', 'd5a8928d-2eb6-424d-8771-38708d2b9da1', true),
    ('0e7ea5f9-5d58-4aff-8d7c-093f1dc780c2', 'Hematúria', '1820025f-7f35-40e7-bd01-e676a94a55da', true),
    ('41616132-e259-4812-9075-a160250fbd27', 'Hemorragia digestiva', 'c76257ca-79d0-4012-8073-f3d49e7c1c84', true),
    ('01438e60-3acb-4cd7-a44c-434891f8c1f2', 'Hemorragia intracraniana', 'c76257ca-79d0-4012-8073-f3d49e7c1c84', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.tipos_sangramento_gravidade (id, descricao, id_gravidade_evento_hemorragico, id_tipo_sangramento_evento_hemorragico, ativo) VALUES
    ('b3a455b0-150d-4a10-bb0d-71c4d1c1b1fe', 'Epistaxe - menor', 'd5a8928d-2eb6-424d-8771-38708d2b9da1', '755931c8-1534-467a-93e4-978f0da405e8', true),
    ('c6c33eb1-a5ee-42ed-aef4-20e03de79e35', 'Epistaxe - maior', 'c76257ca-79d0-4012-8073-f3d49e7c1c84', '755931c8-1534-467a-93e4-978f0da405e8', true),
    ('c72664f7-f67d-4a45-a2f2-53f12066030a', 'Hematúria - clinicamente relevante', '1820025f-7f35-40e7-bd01-e676a94a55da', '0e7ea5f9-5d58-4aff-8d7c-093f1dc780c2', true),
    ('d2f49574-7c1a-4f8e-adc4-c5d5f73aaaa4', 'Hemorragia digestiva - maior', 'c76257ca-79d0-4012-8073-f3d49e7c1c84', '41616132-e259-4812-9075-a160250fbd27', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.indicacoes_nivel1 (id, descricao, ordem, usar_outras, usar_tromboembolismo, usar_valvulopatia, ativo) VALUES
    ('5abd38b8-ac4c-11e8-98d0-529269fb1459', 'Fibrilação atrial não valvar', 1, false, false, false, true),
    ('5abd6572-ac4c-11e8-98d0-529269fb1459', 'Valvulopatia', 2, false, false, true, true),
    ('81e0dd30-741d-43f8-8531-c59d4a379c39', 'Tromboembolismo venoso', 3, false, true, false, true),
    ('e49c1c1a-5b02-47d7-b2f1-d555d7bab37d', 'Outras', 4, true, false, false, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.indicacoes_nivel2 (id, descricao, ativo) VALUES
    ('8de5b785-0848-4fd4-a15c-0a1391df9a96', 'Prótese valvar mecânica mitral', true),
    ('e14fbd2a-7180-4695-867b-8a5bc3145b39', 'Prótese valvar mecânica aórtica', true),
    ('21eca567-b41b-4f7a-be35-5bab16b72a1c', 'Estenose mitral', true),
    ('03903ef2-6ea3-4a66-bc4d-38bf37e321db', 'Prótese valvar biológica', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.laboratorios_exames (id, descricao, ativo) VALUES
    ('760b8958-3d36-4ce9-b196-4a76c504b8a2', 'Laboratório do hospital', true),
    ('704064e4-a2cd-4d8c-8684-cda77dade0f3', 'Laboratório municipal', true),
    ('b8bb4041-e77b-46d8-95b9-bf4d0ced22ae', 'Coagulômetro portátil', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.locais_trombo_venoso (id, descricao, ativo) VALUES
    ('5bc9e16b-6036-4620-9809-8fc82ecb65f7', 'Membro inferior direito', true),
    ('af7efe55-f93e-4903-980d-6dc4947a6428', 'Membro inferior esquerdo', true),
    ('c1c82f0d-df36-4ddc-84a9-a956720d48a9', 'Membro superior', true),
    ('e414ba18-464e-4129-86fd-2c016bcdbdf8', 'Artérias pulmonares', true),
    ('f2ee331b-27cb-4dfa-a594-6d04f768ac30', 'Veia porta', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.medicamentos (id, descricao, codigo_atc, data_inclusao, ativo) VALUES
    ('a0698ead-f8fa-44a2-bbf5-7d0d90a16be7', 'Amiodarona', 'C01BD01', now(), true),
    ('7d09bfbf-018e-40b9-b212-4c99e7f5287b', 'Ácido acetilsalicílico', 'B01AC06', now(), true),
    ('f11393f6-ae57-4a56-a6cc-f57d713217df', 'Sinvastatina', 'C10AA01', now(), true),
    ('61f292bb-1133-4fb1-9acc-8ae5e3646be4', 'Omeprazol', 'A02BC01', now(), true),
    ('79bfb5ff-f0de-4248-a47b-24db6ac71f14', 'Carbamazepina', 'N03AF01', now(), true),
    ('0ddfefbc-62ce-462e-99cf-b97b8d59780b', 'Fluconazol', 'J02AC01', now(), true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.medicamentos_controle (id, descricao, ordem, ativo) VALUES
    ('236023f6-90b8-411f-8605-48b876075a54', 'Varfarina sódica', 1, true),
    ('5f3c5911-22bb-4ba6-9b81-d1e200e3ded3', 'Femprocumona', 2, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.metodos_diagnostico (id, descricao, ativo) VALUES
    ('f6312c61-f958-4408-909d-dd4f7033558a', 'Ultrassonografia com Doppler', true),
    ('b80b5ecc-db91-4250-9522-50659901d224', 'Angiotomografia', true),
    ('78f39801-81dd-4c61-8394-c137f2ceb1df', 'Cintilografia de ventilação/perfusão', true),
    ('65d9b09c-5c66-46fc-8555-530bd8fe6f3c', 'Diagnóstico clínico', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.observacoes_eventos_hemorragicos (id, descricao, ativo) VALUES
    ('9af5e089-c8fe-4c90-876f-672c4be0d224', 'Atendimento ambulatorial', true),
    ('a35b6c10-11f1-4e47-bd4d-d2e203888103', 'Atendimento em pronto atendimento', true),
    ('a4f1b2ea-5ca2-4be4-98e1-ad9c28947b80', 'Necessitou internação', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.problemas_adesao (id, descricao, ativo) VALUES
    ('3a780e3c-9fae-4645-ad42-4cc58aacc809', 'Tomou dose menor que a prescrita', true),
    ('b2a4fb0a-b7a0-4468-b5f6-270644e34ae5', 'Tomou dose maior que a prescrita', true),
    ('6d725ad0-4851-4ff3-8e7b-aa5fa301971a', 'Esqueceu de tomar doses', true),
    ('eb9a2f70-6eaa-42ab-9bf2-84473578ce23', 'Ficou sem o medicamento', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.procedimentos (id, descricao, ativo) VALUES
    ('58d5b49a-749c-4f2f-9251-0a5a0370348a', 'Extração dentária', true),
    ('648a88c4-4cb0-45f1-8a33-d94874ae0a10', 'Endoscopia digestiva', true),
    ('0be69f62-3827-42c9-8457-020dc5216992', 'Colonoscopia', true),
    ('cba8460f-4695-435f-baea-11ec953dab83', 'Cirurgia eletiva', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.respostas_faixa_terapeutica (id, descricao, ordem, ativo) VALUES
    ('80960f5d-8fc7-4bb0-b7ed-c8bf8753e73f', 'Não estava em uso de anticoagulante', 0, true),
    ('95ef9e77-b0a4-4d22-afe1-c22ed731b38e', 'RNI abaixo da faixa terapêutica', 1, true),
    ('dc33a0b0-0c27-4924-b3d4-7ed7e51fe2f5', 'RNI dentro da faixa terapêutica', 2, true),
    ('98b996dd-1580-4cea-bd60-68a5b958382e', 'RNI acima da faixa terapêutica', 3, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.riscos_hemorragicos (id, descricao, ordem, pontuacao, ativo) VALUES
    ('0cbcb39a-ac75-11e8-98d0-529269fb1459', 'Hipertensão arterial não controlada', 1, 1, true),
    ('0cbcbb2e-ac75-11e8-98d0-529269fb1459', 'Função renal alterada', 2, 1, true),
    ('0cbcbdc2-ac75-11e8-98d0-529269fb1459', 'Função hepática alterada', 3, 1, true),
    ('1df3235b-8965-4303-82ae-15a43d0bacee', 'AVC prévio', 4, 1, true),
    ('102a05c9-20ab-4d44-bd70-f15b6e5da875', 'Sangramento prévio', 5, 1, true),
    ('58ab233a-7e8b-4d96-a039-4045273a1f77', 'RNI lábil', 6, 1, true),
    ('7a88ecf2-ee1a-4172-93e6-534e494d116c', 'Idade acima de 65 anos', 7, 1, true),
    ('3b6aa08d-2700-4a51-adae-88ae388c4d92', 'Uso de antiplaquetários ou álcool', 8, 1, true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.riscos_tromboembolicos (id, descricao, pontuacao, data_inclusao, ativo) VALUES
    ('508dd757-3af8-4af4-859c-3661c02837c3', 'Insuficiência cardíaca congestiva', 1, now(), true),
    ('c1fd768f-daf0-41db-bb4c-8d04c68a500d', 'Hipertensão arterial', 1, now(), true),
    ('49f1b259-08a7-4482-8cb5-c2530d612053', 'Idade igual ou acima de 75 anos', 2, now(), true),
    ('c3d0569b-f60b-40f8-8d45-43c1f4e5b085', 'Diabetes mellitus', 1, now(), true),
    ('302cbcf4-8e75-4c35-9d21-d41714abdc7a', 'AVC, AIT ou tromboembolismo prévio', 2, now(), true),
    ('b70da92b-c256-4457-ac8e-5cc3915ccb45', 'Doença vascular', 1, now(), true),
    ('41064ce6-9939-4109-a932-6d07868c7891', 'Idade entre 65 e 74 anos', 1, now(), true),
    ('77105f10-0cae-4b14-80c5-fc2ff09a71b8', 'Sexo feminino', 1, now(), true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.situacoes_uso_medicamento (id, descricao, ativo) VALUES
    ('3914412c-4d38-4a08-9136-a629ce4f52a3', 'Em uso', true),
    ('a59510d6-9a60-47f8-9443-9ad35bf4ed4a', 'Suspenso', true),
    ('8e170051-f3d1-4c51-9870-f1ee25f9832e', 'Uso eventual', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.tipos_alteracao_medicamento (id, descricao, ativo) VALUES
    ('c9448034-c182-11e8-a355-529269fb1459', 'Sem alteração', true),
    ('4946cbea-aa30-4163-aa4e-1ef5a89ab592', 'Iniciou', true),
    ('e4d88e98-4535-4520-bc03-bbd1dcaeba59', 'Suspendeu', true),
    ('30f75ef5-7270-49ff-b654-546e6632240b', 'Alterou a dose', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.tipos_comprimidos (id, descricao, ativo) VALUES
    ('35868c37-53e1-4423-9e5e-5e811db561f9', 'Varfarina 5 mg', true),
    ('65fd456d-bf9d-4768-95d0-6357d3812cc6', 'Varfarina 2,5 mg', true),
    ('e5f95ef8-d9a1-4f8f-8f8c-0c211a7fb681', 'Varfarina 1 mg', true),
    ('21f38656-12aa-459b-9288-ce3ea8541885', 'Femprocumona 3 mg', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.tipos_eventos_trombo (id, descricao, ativo) VALUES
    ('cb37369f-2dcc-4e40-9066-5cbb7640f666', 'Acidente vascular cerebral isquêmico', true),
    ('637d972c-877a-4cf9-944f-6ca56b72ed24', 'Ataque isquêmico transitório', true),
    ('76166629-28f1-4e38-8279-6bbeb9511465', 'Embolia arterial periférica', true),
    ('8131149d-ff5e-4880-96cd-b42ba621ea67', 'Trombose de prótese valvar', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.tipos_mudanca_vitamina (id, descricao, ativo) VALUES
    ('fd4d3602-4ab4-49f4-b84a-99e4b4659026', 'Aumentou o consumo de verduras', true),
    ('9a46eca5-6040-4ecf-992a-e1b70ac164bf', 'Reduziu o consumo de verduras', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.tipos_trombo_venoso (id, descricao, ativo) VALUES
    ('3eee67ab-1471-4c28-9ad1-2e9875d33051', 'Trombose venosa profunda', true),
    ('52821bc5-3cba-47e1-b929-07ab2f508796', 'Tromboembolismo pulmonar', true),
    ('8b2a952c-0184-4917-9f5f-9d57653b8e60', 'Trombose venosa profunda com tromboembolismo pulmonar', true),
    ('8a0892aa-5516-4efe-b863-449b07176e11', 'Trombose venosa superficial', true)
ON CONFLICT DO NOTHING;
INSERT INTO anticoagulacao_local.trombofilias_primarias (id, descricao, ativo) VALUES
    ('6ae879a7-bf08-4de4-b743-42195cdea67a', 'Fator V de Leiden', true),
    ('4878ad3f-a9f0-4558-a527-702fe9694f65', 'Mutação do gene da protrombina', true),
    ('c39bd83d-2722-4c1f-afa4-243d843bac10', 'Deficiência de proteína C', true),
    ('4d81a907-a7c9-4774-8b73-7df4800df00f', 'Deficiência de proteína S', true),
    ('e72e1cd1-c408-4083-86a9-44b0ae752566', 'Deficiência de antitrombina', true),
    ('2ac935e5-d052-4eb3-84bf-10bb1dc641ea', 'Síndrome antifosfolípide', true)
ON CONFLICT DO NOTHING;
