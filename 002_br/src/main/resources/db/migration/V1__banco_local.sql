-- Local database of the desktop client (schema sig_telediagnostico, which Flyway creates and sets
-- as the current schema): the tables of the entities listed in hibernate.cfg.xml.

create table alerta_laudos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 conteudo TEXT,
 inclusao timestamp,
 urgente boolean,
 data_visualizacao_solicitante timestamp,
 data_visualizacao_triagista timestamp,
 id_laudos_ecg int8 not null,
 id_solicitante int8,
 id_triagista int8,
 primary key (idSync)
);

create table caracterizacoes_dor (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 aliviada_repouso_nitrato boolean default false,
 dor_queimacao_aperto boolean default false,
 dor_ventilatorio_dependente boolean default false,
 intensidade int4,
 nenhum boolean default false,
 pioracao_palpitacao boolean default false,
 provocada_esforco_emocao boolean default false,
 primary key (idSync)
);

create table cardiaca_isquemica (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 angina_estavel boolean default false,
 angina_instavel boolean default false,
 infarto boolean default false,
 primary key (idSync)
);

create table cardiaca_nao_isquemica (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 miocardite boolean,
 outros varchar(255),
 pericardite boolean default false,
 primary key (idSync)
);

create table categorias_status (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 primary key (idSync)
);

create table cbos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 codigo varchar(255),
 descricao varchar(255),
 primary key (idSync)
);

create table colaboradores (
categoria varchar(255),
 custo float4,
 deficiencia varchar(100),
 drca varchar(255),
 escolaridade varchar(255),
 estado_civil varchar(255),
 etnia varchar(255),
 inss varchar(255),
 inss_outra_fonte boolean,
 inss_retencao boolean,
 inss_valor_recolhido float4,
 lates varchar(255),
 link_assinatura varchar(255),
 link_carimbo varchar(255),
 nacionalidade varchar(255),
 naturalidade varchar(255),
 pispasep varchar(255),
 registro_profissional varchar(255),
 remuneracao float4,
 siape varchar(255),
 idSync int8 not null,
 id_chefe_departamento int8,
 id_ctps int8,
 id_diretor_unidade int8,
 id_motorista int8,
 id_passaporte int8,
 id_titulo_eleitor int8,
 primary key (idSync)
);

create table comorbidades (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 angioplastia_previa boolean default false,
 avc_previo boolean default false,
 diabete_melitus boolean default false,
 displidemia boolean default false,
 doenca_chagas boolean default false,
 doenca_pulmonar_cronica boolean default false,
 doenca_renal_cronica boolean default false,
 has boolean default false,
 historia_familiar_doenca_coronariana boolean default false,
 infarto_previo boolean default false,
 nenhum boolean default false,
 obesidade boolean default false,
 revascularizacao_miocardia_previo boolean default false,
 tabagismo boolean default false,
 uso_marcapasso boolean default false,
 primary key (idSync)
);

create table configuracoes_diagnostico (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 chave varchar(255),
 valor varchar(255),
 primary key (idSync)
);

create table contatos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 referencia text,
 id_tipo int8,
 primary key (idSync)
);

create table conteudos_exames_ecg (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 amplitude float4 not null,
 filtro_60_hz boolean not null,
 filtro_muscular boolean not null,
 frequencia_cardiaca int4,
 inclusao timestamp not null,
 numero int4 not null,
 quantidade_derivacao int4 not null,
 sensibilidade float4 not null,
 taxa_amostragem int4,
 velocidade float4 not null,
 id_exame int8 not null,
 primary key (idSync)
);

create table controle_envios_exames (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean,
 enviados_eletivos int4,
 enviados_urgentes int4,
 inclusao timestamp,
 modificacao timestamp,
 quantidade_limite int4,
 id_estabelecimento int8,
 id_municipio int8,
 id_profissional int8,
 primary key (idSync)
);

create table derivacoes_ecg (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 amostra text not null,
 descricao varchar(255) not null,
 ganho int4 not null,
 id_conteudo_exame_ecg int8 not null,
 primary key (idSync)
);

create table detalhes_oculares (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table documentos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table enderecos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 bairro varchar(255),
 cep varchar(255),
 complemento varchar(255),
 descricao varchar(255),
 numero varchar(255),
 id_municipio int8,
 primary key (idSync)
);

create table equipes (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table escolaridades (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 primary key (idSync)
);

create table especialidades (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 primary key (idSync)
);

create table estabelecimento_aplicacao (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp,
 id_estabelecimento int8,
 primary key (idSync)
);

create table estabelecimento_pessoa (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp,
 id_estabelecimento int8,
 id_pessoa int8,
 primary key (idSync)
);

create table estabelecimento_pessoa_perfil (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean default true not null,
 inclusao timestamp,
 modificacao timestamp,
 id_estabelecimento_pessoa int8 not null,
 id_perfil int8 not null,
 primary key (idSync)
);

create table estabelecimentos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean,
 cnpj varchar(255),
 cns varchar(255),
 descricao varchar(255),
 sigla varchar(255),
 id_endereco int8,
 primary key (idSync)
);

create table estados_civis (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 primary key (idSync)
);

create table exames (
crm_solicitante varchar(255),
 data_solicitacao date,
 id_especialista int8,
 hash_arquivo varchar(255),
 link_arquivo varchar(255),
 motivo_urgencia TEXT,
 observacao varchar(255),
 realizacao timestamp not null,
 tipo_equipamento int8,
 visualizado boolean,
 idSync int8 not null,
 id_especialidade int8,
 id_estabelecimento int8 not null,
 id_estabelecimento_solicitante int8,
 id_fila_exame int8 not null,
 id_paciente int8 not null,
 id_prioridade_exame int8,
 id_responsavel int8,
 id_solicitante int8,
 id_status_exame int8 not null,
 id_tipo_exame int8 not null,
 primary key (idSync)
);

create table fila_exames (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean,
 descricao varchar(255),
 modificacao timestamp,
 prioridade int4,
 uf_referencia varchar(255),
 id_tipo_exame int8,
 primary key (idSync)
);

create table fila_exames_profissionais (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean,
 especialista boolean,
 inclusao timestamp,
 modificacao timestamp,
 solicitante boolean,
 triagista boolean,
 id_fila_exame int8 not null,
 id_profissional int8 not null,
 primary key (idSync)
);

create table frases_diagnosticos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 conteudo varchar(255),
 primary key (idSync)
);

create table frases_laudos_especialistas (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 conteudo TEXT,
 inclusao timestamp,
 modificacao timestamp,
 titulo varchar(255),
 id_grupo_frases int8 not null,
 primary key (idSync)
);

create table funcoes (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 acesso_interno boolean,
 descricao varchar(255),
 inclusao timestamp,
 modificacao timestamp,
 registro_profissional_obrigatorio boolean,
 utilizar_pre_cadastro boolean,
 primary key (idSync)
);

create table funcoes_instituicoes_projetos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 primary key (idSync)
);

create table grupos_frases_diagnosticos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp not null,
 modificacao timestamp,
 titulo varchar(255) not null,
 id_tipo_diagnostico int8 not null,
 id_tipo_exame int8 not null,
 primary key (idSync)
);

create table grupos_frases_laudos_especialistas (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp,
 modificacao timestamp,
 titulo varchar(255),
 id_tipo_exame int8 not null,
 primary key (idSync)
);

create table historicos_clinicos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 altura float4,
 dor_no_momento_exame boolean,
 encaminhar_paciente boolean,
 hipotese_diagnostica varchar(255),
 inclusao timestamp not null,
 observacao text,
 origem varchar(255),
 peso float4,
 pressao_arterial_diastolica int4,
 pressao_arterial_sistolica int4,
 renda varchar(255),
 suspeita_iam boolean,
 id_comorbidade int8 not null,
 id_dor int8,
 id_escolaridade int8,
 id_estado_civil int8,
 id_exame int8,
 id_medicamento int8 not null,
 id_motivo_realizacao int8 not null,
 id_paciente int8 not null,
 primary key (idSync)
);

create table identificacoes (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 chave varchar(255),
 id_tipo int8,
 primary key (idSync)
);

create table indicadores (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table indicadores_historicos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp,
 valor varchar(255),
 indicador_idSync int8,
 primary key (idSync)
);

create table instituicoes (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table investigacoes_dor (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 dor_momento_exame varchar(255),
 id_caracterizacao_dor int8,
 id_cardiaca_isquemica int8,
 id_cardiaca_nao_isquemica int8,
 id_localizacao_irradiacao_dor int8,
 id_nao_cardiaca int8,
 id_sintomas_dor int8,
 primary key (idSync)
);

create table laudos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 conteudo TEXT,
 fim timestamp,
 id_especialista int8,
 inclusao timestamp,
 inicio timestamp,
 link_arquivo varchar(255),
 retificado boolean,
 visualizado boolean,
 id_exame int8,
 id_plantao int8,
 primary key (idSync)
);

create table laudos_ecg (
pri varchar(80),
 qrs varchar(80),
 QT_interval varchar(80),
 st varchar(80),
 desvio_eixo varchar(80),
 duracao_p varchar(80),
 frequencia_cardiaca varchar(80),
 numero_amostra int4,
 onda_t varchar(80),
 ritimo_sinusal varchar(80),
 idSync int8 not null,
 primary key (idSync)
);

create table laudos_ecg_frases_diagnosticos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp,
 id_frase_diagnostico int8 not null,
 id_laudos_ecg int8 not null,
 primary key (idSync)
);

create table laudos_retinografia (
idSync int8 not null,
 conclusao int8,
 olho_direito int8 not null,
 olho_esquerdo int8 not null,
 primary key (idSync)
);

create table localizacoes_irradiacao (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 dorso boolean,
 epigastrio boolean,
 mandibula boolean,
 membro_superior_dir boolean,
 membro_superior_esq boolean,
 pescoco boolean,
 regiao_precordial boolean,
 regiao_toraxica_direita boolean,
 primary key (idSync)
);

create table medicamentos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 AAS boolean default false,
 amiodarona boolean default false,
 betabloquador boolean default false,
 bloqueador_calcio boolean default false,
 clopidogel boolean default false,
 digoxina boolean default false,
 diuretico boolean default false,
 estatina boolean default false,
 hipoglicemiante_oral boolean default false,
 inibidor_eca boolean default false,
 insulina boolean default false,
 nenhum boolean default false,
 outros varchar(255),
 primary key (idSync)
);

create table medicos_pbh (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 crm varchar(255),
 modificacao timestamp,
 nome varchar(255),
 status varchar(255),
 primary key (idSync)
);

create table mensagens (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table mensagens_usuarios (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean,
 exibir_novamente boolean,
 inclusao timestamp not null,
 modificacao timestamp,
 visualizado timestamp,
 id_mensagem int8 not null,
 id_usuario int8 not null,
 primary key (idSync)
);

create table motivo_realizacao (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 dispineia boolean,
 dor_toraxica boolean,
 outros text,
 palpitacoes boolean,
 risco_cirurgico boolean,
 rotina boolean,
 sincope boolean,
 tontura boolean,
 primary key (idSync)
);

create table municipios (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 ibge varchar(255),
 populacao int4,
 id_uf int8,
 primary key (idSync)
);

create table nao_cardiaca (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 cutanea boolean default false,
 dissecacao_aorta boolean default false,
 doenca_ulcerosa boolean default false,
 embolia_pulmonar boolean default false,
 musculo_esqueletico boolean default false,
 outro varchar(255),
 pneumonia boolean default false,
 pneumotorax boolean default false,
 refluxo boolean default false,
 primary key (idSync)
);

create table notificacoes (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 conteudo TEXT not null,
 inclusao timestamp not null,
 urgencia boolean not null,
 visualizacao timestamp,
 id_profissional int8 not null,
 id_tipo_notificacao int8 not null,
 primary key (idSync)
);

create table objetivos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 conteudo text,
 descricao varchar(255),
 disponivel_em varchar(255),
 inclusao timestamp,
 inicio timestamp,
 modificacao timestamp,
 id_tipo int8,
 primary key (idSync)
);

create table objetivos_documentos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp,
 id_documento int8 not null,
 id_objetivo int8 not null,
 id_tipo_documento int8 not null,
 primary key (idSync)
);

create table objetivos_objetivo (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 inclusao timestamp,
 id_objetivo int8,
 id_referencia int8,
 primary key (idSync)
);

create table pacientes (
codigo_sus varchar(255),
 registro_clinico varchar(255),
 tipo_sanguineo varchar(255),
 idSync int8 not null,
 primary key (idSync)
);

create table paises (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 sigla varchar(255),
 primary key (idSync)
);

create table perfis (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 identificador varchar(255),
 pagina_inicial varchar(255),
 perfil_padrao boolean,
 id_servico int8,
 primary key (idSync)
);

create table pessoas (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 cpf varchar(255),
 inclusao timestamp,
 mae varchar(255),
 modificacao timestamp,
 nascimento date,
 nome varchar(255),
 pai varchar(255),
 sexo char(1),
 primary key (idSync)
);

create table pessoas_contatos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 id_contato int8,
 id_pessoa int8,
 primary key (idSync)
);

create table pessoas_enderecos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 id_endereco int8,
 id_pessoa int8,
 primary key (idSync)
);

create table plantoes (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp,
 inicio timestamp,
 termino timestamp,
 ultima_interacao timestamp,
 id_colaborador int8 not null,
 id_status int8 not null,
 primary key (idSync)
);

create table pre_cadastro_contatos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp not null,
 id_contato int8 not null,
 id_pre_cadastro int8 not null,
 primary key (idSync)
);

create table pre_cadastro_estabelecimento (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp not null,
 id_equipe int8,
 id_estabelecimento int8 not null,
 id_pre_cadastro int8 not null,
 primary key (idSync)
);

create table pre_cadastro_servico (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp not null,
 id_pre_cadastro int8 not null,
 id_servico int8 not null,
 primary key (idSync)
);

create table pre_cadastros (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table prioridades_exames (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 valor int4,
 primary key (idSync)
);

create table profissionais (
ativo boolean,
 doc_classe varchar(255),
 email varchar(255),
 idSync int8 not null,
 id_funcao int8,
 id_identidade int8,
 id_usuario int8,
 primary key (idSync)
);

create table profissionais_cbos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 cnes varchar(255),
 id_cbo int8,
 id_profissional int8,
 primary key (idSync)
);

create table projetos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 nome varchar(255),
 primary key (idSync)
);

create table projetos_objetivo (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp,
 id_objetivo int8 not null,
 id_projeto int8 not null,
 primary key (idSync)
);

create table projetos_pessoas (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table responsavel_projeto_objetivo (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 fim timestamp,
 inicio timestamp,
 papel varchar(255),
 id_objetivo int8 not null,
 id_projeto_pessoa int8 not null,
 primary key (idSync)
);

create table respostas_retinografia (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean,
 conteudo varchar(255) not null,
 inclusao timestamp,
 modificacao timestamp,
 primary key (idSync)
);

create table retificacoes_laudos (
idSync int8 not null,
 id_laudos_ecg int8 not null,
 primary key (idSync)
);

create table sintomas_dor (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 dispineia boolean default false,
 nauseas boolean default false,
 nenhum boolean default false,
 ortopneia boolean default false,
 palpitacao boolean default false,
 sincope boolean default false,
 sudorese boolean default false,
 tonteira boolean default false,
 primary key (idSync)
);

create table status (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 id_categoria int8,
 primary key (idSync)
);

create table status_exames (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean not null,
 descricao varchar(255) not null,
 inclusao timestamp not null,
 modificado timestamp,
 tipo_status varchar(30),
 primary key (idSync)
);

create table status_plantoes (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean not null,
 descricao varchar(255) not null,
 inclusao timestamp not null,
 modificado timestamp,
 tipo_plantao varchar(30),
 primary key (idSync)
);

create table tipos_contatos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 padrao varchar(255),
 primary key (idSync)
);

create table tipos_diagnosticos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 primary key (idSync)
);

create table tipos_documentos_projetos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table tipos_exames (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 primary key (idSync)
);

create table tipos_identificacoes (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 primary key (idSync)
);

create table tipos_notificacoes (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 inclusao timestamp,
 id_tipo_exame int8,
 primary key (idSync)
);

create table tipos_objetivos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 primary key (idSync)
);

create table unidades_federativas (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 descricao varchar(255),
 ibge varchar(255),
 sigla varchar(255),
 id_pais int8,
 primary key (idSync)
);

create table unidades_servicos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean,
 inclusao timestamp,
 modificacao timestamp,
 primary key (idSync)
);

create table usuarios (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 ativo boolean,
 nome varchar(255),
 senha varchar(255),
 id_status int8,
 primary key (idSync)
);

create table usuarios_versoes_aplicativos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 atualizar_dados_cliente boolean,
 inclusao timestamp not null,
 id_usuario int8 not null,
 id_versao_aplicativo int8 not null,
 primary key (idSync)
);

create table versoes_aplicativos (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 aplicativo varchar(100) not null,
 ativo boolean not null,
 descricao TEXT not null,
 inclusao timestamp not null,
 link varchar(255) not null,
 numero float4 not null,
 primary key (idSync)
);

create table visualizacoes_exames (
idSync  bigserial not null,
 id int8,
 sincronizar boolean,
 _uuid uuid,
 inclusao timestamp not null,
 id_exame int8 not null,
 id_profissional int8 not null,
 primary key (idSync)
);

alter table if exists funcoes 
add constraint UK_39t7x2ej3ohva3dcx2j9vkxlh unique (descricao);

alter table if exists historicos_clinicos 
add constraint UK_hp2dua5vome64xafjsjuegkpf unique (id_motivo_realizacao);

alter table if exists status_exames 
add constraint UK_dmanelao9w3w2q7s6y6w4jk4u unique (tipo_status);

alter table if exists status_plantoes 
add constraint UK_s75e50of8ehkrmxsihfyu3vb2 unique (tipo_plantao);

alter table if exists alerta_laudos 
add constraint FKg2shkkwj84b0iqi8qnevmp0gb 
foreign key (id_laudos_ecg) 
references laudos_ecg;

alter table if exists alerta_laudos 
add constraint FKntnrlcfkftmi5524lhynjk81n 
foreign key (id_solicitante) 
references profissionais;

alter table if exists alerta_laudos 
add constraint FKggxop4s96ovav9pdc8a8fxuf9 
foreign key (id_triagista) 
references profissionais;

alter table if exists colaboradores 
add constraint FKav6u11kqcsjfd0tida3m3v4u0 
foreign key (id_chefe_departamento) 
references pessoas;

alter table if exists colaboradores 
add constraint FKalh18nxenc89siv4dxjqduapj 
foreign key (id_ctps) 
references identificacoes;

alter table if exists colaboradores 
add constraint FKbuqm6a77h8am2ysdtlw64p5ek 
foreign key (id_diretor_unidade) 
references pessoas;

alter table if exists colaboradores 
add constraint FK7syeuet74nqkk1s2bvtdyue1o 
foreign key (id_motorista) 
references identificacoes;

alter table if exists colaboradores 
add constraint FKqla9cogauuw3kruc119rvu1r0 
foreign key (id_passaporte) 
references identificacoes;

alter table if exists colaboradores 
add constraint FK7chfvkyisfjdontj26hymjo3b 
foreign key (id_titulo_eleitor) 
references identificacoes;

alter table if exists colaboradores 
add constraint FKls9er5uihpmrag8h809wy6uvb 
foreign key (idSync) 
references profissionais;

alter table if exists contatos 
add constraint FK22gri6w0fk7hb2liydlolm4fd 
foreign key (id_tipo) 
references tipos_contatos;

alter table if exists conteudos_exames_ecg 
add constraint FK9c1ud47s1pi62hvqeamhktvc2 
foreign key (id_exame) 
references exames;

alter table if exists controle_envios_exames 
add constraint FKi8y2u85uvwe87wsjv62tw0kby 
foreign key (id_estabelecimento) 
references estabelecimentos;

alter table if exists controle_envios_exames 
add constraint FKmq8h0fkaccjk0oaau1257werg 
foreign key (id_municipio) 
references municipios;

alter table if exists controle_envios_exames 
add constraint FK70wwjeuj7rlimun3k0rphqbs7 
foreign key (id_profissional) 
references profissionais;

alter table if exists derivacoes_ecg 
add constraint FKs1e3s50bjxqcf68nxpqk7homh 
foreign key (id_conteudo_exame_ecg) 
references conteudos_exames_ecg;

alter table if exists enderecos 
add constraint FK3rnb8brm4g6jbkr349dox524q 
foreign key (id_municipio) 
references municipios;

alter table if exists estabelecimento_aplicacao 
add constraint FKt0tjjecw5w4mifpmig02ux009 
foreign key (id_estabelecimento) 
references estabelecimentos;

alter table if exists estabelecimento_pessoa 
add constraint FK4wol9ig8yucdh7wqqgmh9tfyc 
foreign key (id_estabelecimento) 
references estabelecimentos;

alter table if exists estabelecimento_pessoa 
add constraint FKk50v12uhij6imeef2amj1nhet 
foreign key (id_pessoa) 
references pessoas;

alter table if exists estabelecimento_pessoa_perfil 
add constraint FK31le32dv2k46gjteopvy223tw 
foreign key (id_estabelecimento_pessoa) 
references estabelecimento_pessoa;

alter table if exists estabelecimento_pessoa_perfil 
add constraint FKg7mfg353ogn1it67hbw09a35 
foreign key (id_perfil) 
references perfis;

alter table if exists estabelecimentos 
add constraint FKgxwkdpyq5m8f1eq8cjs2wlp3x 
foreign key (id_endereco) 
references enderecos;

alter table if exists exames 
add constraint FKotam8dgo8e6bswieue3hv9r88 
foreign key (id_especialidade) 
references especialidades;

alter table if exists exames 
add constraint FK8l122ismwwpbygn9y0klewfro 
foreign key (id_estabelecimento) 
references estabelecimentos;

alter table if exists exames 
add constraint FKtl4u7939hr1gp0xo7pjo2obfc 
foreign key (id_estabelecimento_solicitante) 
references estabelecimentos;

alter table if exists exames 
add constraint FK9v3qsevmopf5m3cclwl0giumk 
foreign key (id_fila_exame) 
references fila_exames;

alter table if exists exames 
add constraint FK6dibkl24ju5ifdtw1kwfh42q8 
foreign key (id_paciente) 
references pacientes;

alter table if exists exames 
add constraint FK63la3m4to2owge0ian1va1t01 
foreign key (id_prioridade_exame) 
references prioridades_exames;

alter table if exists exames 
add constraint FK97dcxavbrfmdk0lh6k4ny0blo 
foreign key (id_responsavel) 
references profissionais;

alter table if exists exames 
add constraint FKdw8kymdi3g37chjtlffqaq6t3 
foreign key (id_solicitante) 
references profissionais;

alter table if exists exames 
add constraint FK34u7v1wuvndaucjgkwnbgs1lq 
foreign key (id_status_exame) 
references status_exames;

alter table if exists exames 
add constraint FKld9gt44ignxdxn6w0deg4hqc4 
foreign key (id_tipo_exame) 
references tipos_exames;

alter table if exists exames 
add constraint FKd3gqvmovf4tk136tcqn6bm04y 
foreign key (idSync) 
references unidades_servicos;

alter table if exists fila_exames 
add constraint FKm2q6ks4ijpdo2mulmjyeuk25h 
foreign key (id_tipo_exame) 
references tipos_exames;

alter table if exists fila_exames_profissionais 
add constraint FKtku8ktjwjmv0t4f6o92oqng8n 
foreign key (id_fila_exame) 
references fila_exames;

alter table if exists fila_exames_profissionais 
add constraint FK306rtqihvwvc0jt82bm4bs1gh 
foreign key (id_profissional) 
references profissionais;

alter table if exists frases_laudos_especialistas 
add constraint FKptnse3169qk58kgcf4re5py2a 
foreign key (id_grupo_frases) 
references grupos_frases_laudos_especialistas;

alter table if exists grupos_frases_diagnosticos 
add constraint FKr1s343tc583a26fe2pei0uet5 
foreign key (id_tipo_diagnostico) 
references tipos_diagnosticos;

alter table if exists grupos_frases_diagnosticos 
add constraint FKgxf4ylkaadrohqwmqh4otahvf 
foreign key (id_tipo_exame) 
references tipos_exames;

alter table if exists grupos_frases_laudos_especialistas 
add constraint FKhcvq8va4nj0gdtjsfonp7tj6a 
foreign key (id_tipo_exame) 
references tipos_exames;

alter table if exists historicos_clinicos 
add constraint FKk5lf1430hgpru34xcwnqt5pv4 
foreign key (id_comorbidade) 
references comorbidades;

alter table if exists historicos_clinicos 
add constraint FK364gpaxslj76v8mc5wkf6jok0 
foreign key (id_dor) 
references investigacoes_dor;

alter table if exists historicos_clinicos 
add constraint FKjaoqcx5cat5e5cr3e7oyrue5n 
foreign key (id_escolaridade) 
references escolaridades;

alter table if exists historicos_clinicos 
add constraint FKdynn4243l1b6yhh7ai49elxxp 
foreign key (id_estado_civil) 
references estados_civis;

alter table if exists historicos_clinicos 
add constraint FKi9634o9cyl4x356e4fca50l73 
foreign key (id_exame) 
references exames;

alter table if exists historicos_clinicos 
add constraint FKnu2c9gbhi2ai0nog0s7fhdwqi 
foreign key (id_medicamento) 
references medicamentos;

alter table if exists historicos_clinicos 
add constraint FK7gex1uvwcorhj5i7mp8jkry8d 
foreign key (id_motivo_realizacao) 
references motivo_realizacao;

alter table if exists historicos_clinicos 
add constraint FKqv9ykrfypxp3i2ipv3jp9q52k 
foreign key (id_paciente) 
references pacientes;

alter table if exists identificacoes 
add constraint FKchdujcgn43if3f4j3fqi498tg 
foreign key (id_tipo) 
references tipos_identificacoes;

alter table if exists indicadores_historicos 
add constraint FK1vu1bwyionvhim9gqt7gvet85 
foreign key (indicador_idSync) 
references indicadores;

alter table if exists investigacoes_dor 
add constraint FKi0glxtendpn2toisd9wemmehf 
foreign key (id_caracterizacao_dor) 
references caracterizacoes_dor;

alter table if exists investigacoes_dor 
add constraint FKgd8oa04f6vf528mw11k7nbdtb 
foreign key (id_cardiaca_isquemica) 
references cardiaca_isquemica;

alter table if exists investigacoes_dor 
add constraint FKnusgoi7bcgr4uoo9681s1jgv9 
foreign key (id_cardiaca_nao_isquemica) 
references cardiaca_nao_isquemica;

alter table if exists investigacoes_dor 
add constraint FKtlmoup40ygvwiqeni6ulfxvwa 
foreign key (id_localizacao_irradiacao_dor) 
references localizacoes_irradiacao;

alter table if exists investigacoes_dor 
add constraint FK6e8bhavs3v6x1fetqrsfo1i99 
foreign key (id_nao_cardiaca) 
references nao_cardiaca;

alter table if exists investigacoes_dor 
add constraint FK2dwnsa7853p3a06pgucj5nl4n 
foreign key (id_sintomas_dor) 
references sintomas_dor;

alter table if exists laudos 
add constraint FKqs4xe15n5fw02mo55eqllyr4e 
foreign key (id_exame) 
references exames;

alter table if exists laudos 
add constraint FKnus68hli62lcpeq35otu92dt9 
foreign key (id_plantao) 
references plantoes;

alter table if exists laudos_ecg 
add constraint FKqbhc9k803fnyegwtu77da36lq 
foreign key (idSync) 
references laudos;

alter table if exists laudos_ecg_frases_diagnosticos 
add constraint FKjn0hqf3elb0f6ycjwgur5vw6e 
foreign key (id_frase_diagnostico) 
references frases_diagnosticos;

alter table if exists laudos_ecg_frases_diagnosticos 
add constraint FKs6kua7vwy6agyui36n9eikim1 
foreign key (id_laudos_ecg) 
references laudos_ecg;

alter table if exists laudos_retinografia 
add constraint FKlod2jj31lrietosd0cuhvd5nl 
foreign key (conclusao) 
references respostas_retinografia;

alter table if exists laudos_retinografia 
add constraint FKtfaq721uel1isar6isbsdvpbc 
foreign key (olho_direito) 
references detalhes_oculares;

alter table if exists laudos_retinografia 
add constraint FKnllcj91b5af04fg74oljdntu9 
foreign key (olho_esquerdo) 
references detalhes_oculares;

alter table if exists laudos_retinografia 
add constraint FKfvcxf5c1e049ptmgya1p9wfw7 
foreign key (idSync) 
references laudos;

alter table if exists mensagens_usuarios 
add constraint FKe0msays3t79npl0no1bbxtixa 
foreign key (id_mensagem) 
references mensagens;

alter table if exists mensagens_usuarios 
add constraint FKorem9cx2xqy9v3fy8xgw0wex0 
foreign key (id_usuario) 
references usuarios;

alter table if exists municipios 
add constraint FK18vfm3egid5plphj22ie5u3a6 
foreign key (id_uf) 
references unidades_federativas;

alter table if exists notificacoes 
add constraint FKbcvyvdbpw3i7e8qalgijv4jxh 
foreign key (id_profissional) 
references profissionais;

alter table if exists notificacoes 
add constraint FKdspsfqc0s0uct9w2gv7llw3c9 
foreign key (id_tipo_notificacao) 
references tipos_notificacoes;

alter table if exists objetivos 
add constraint FKlxrw3jwnqbl6ggbxrwqbiq9gh 
foreign key (id_tipo) 
references tipos_objetivos;

alter table if exists objetivos_documentos 
add constraint FKojf1qsk6v3v1d9ph5m0fwwrdv 
foreign key (id_documento) 
references documentos;

alter table if exists objetivos_documentos 
add constraint FKarwdjpvgjwlj6qksxxps3e29t 
foreign key (id_objetivo) 
references objetivos;

alter table if exists objetivos_documentos 
add constraint FK3757w8qoss836ck21ocs30q3e 
foreign key (id_tipo_documento) 
references tipos_documentos_projetos;

alter table if exists objetivos_objetivo 
add constraint FK2or3jp6t8futgstwn7mkxlw4r 
foreign key (id_objetivo) 
references objetivos;

alter table if exists objetivos_objetivo 
add constraint FKl54s4o96ld29ab97rkr4x9ve 
foreign key (id_referencia) 
references objetivos;

alter table if exists pacientes 
add constraint FKaut4kn6eyu2lw30oq1gl748s7 
foreign key (idSync) 
references pessoas;

alter table if exists perfis 
add constraint FKhyfy10ipnenbcte5jpn50vlwf 
foreign key (id_servico) 
references objetivos;

alter table if exists pessoas_contatos 
add constraint FKkawkffo8ea42i0ygd34nyh58u 
foreign key (id_contato) 
references contatos;

alter table if exists pessoas_contatos 
add constraint FKlpuhrj3ifbqgugf43apq5y0sm 
foreign key (id_pessoa) 
references pessoas;

alter table if exists pessoas_enderecos 
add constraint FKjh0au9cwtteib04u37wvhbtqf 
foreign key (id_endereco) 
references enderecos;

alter table if exists pessoas_enderecos 
add constraint FKb6s0hj9uoavjug2kvy6yf2kxw 
foreign key (id_pessoa) 
references pessoas;

alter table if exists plantoes 
add constraint FKo7wsli9xjq6n0d8mih3uuhbux 
foreign key (id_colaborador) 
references profissionais;

alter table if exists plantoes 
add constraint FKgeb0cqol7x0nasa3v0vdir1ip 
foreign key (id_status) 
references status_plantoes;

alter table if exists pre_cadastro_contatos 
add constraint FKg3khpq63wvr0gy8urdvnjrhgf 
foreign key (id_contato) 
references contatos;

alter table if exists pre_cadastro_contatos 
add constraint FK7nvxwsffbw5h5wj3oqbi2rkih 
foreign key (id_pre_cadastro) 
references pre_cadastros;

alter table if exists pre_cadastro_estabelecimento 
add constraint FK69e1iclfs9cdxoo4qujvnpaex 
foreign key (id_equipe) 
references equipes;

alter table if exists pre_cadastro_estabelecimento 
add constraint FKe8dueeq5p89cula4e27viwens 
foreign key (id_estabelecimento) 
references estabelecimentos;

alter table if exists pre_cadastro_estabelecimento 
add constraint FKe4md50udxt5j740ruq7750uq1 
foreign key (id_pre_cadastro) 
references pre_cadastros;

alter table if exists pre_cadastro_servico 
add constraint FK2805mp6a4uwelog8wx9v8iwi7 
foreign key (id_pre_cadastro) 
references pre_cadastros;

alter table if exists pre_cadastro_servico 
add constraint FKs5u2yibhha7i1hfg7dsjt6tg4 
foreign key (id_servico) 
references objetivos;

alter table if exists profissionais 
add constraint FKgqc9g0os43jroerdkvjsy62sf 
foreign key (id_funcao) 
references funcoes;

alter table if exists profissionais 
add constraint FKt6nv7bympsr6rqfdgpwcjpnbt 
foreign key (id_identidade) 
references identificacoes;

alter table if exists profissionais 
add constraint FK2196p05nnyddaytf26ib5fu5n 
foreign key (id_usuario) 
references usuarios;

alter table if exists profissionais 
add constraint FK2ddnhmpfpf4iawojwppgcpmfm 
foreign key (idSync) 
references pessoas;

alter table if exists profissionais_cbos 
add constraint FKe9au67rvpnsn1iwdpth973tuc 
foreign key (id_cbo) 
references cbos;

alter table if exists profissionais_cbos 
add constraint FK5vfrldr88p0jlrowg7whqlfk4 
foreign key (id_profissional) 
references profissionais;

alter table if exists projetos_objetivo 
add constraint FKjkffb6reu8iakg9garbuvk8eg 
foreign key (id_objetivo) 
references objetivos;

alter table if exists projetos_objetivo 
add constraint FK5mdxjyrhkok5bb7lyy8mwla8j 
foreign key (id_projeto) 
references projetos;

alter table if exists responsavel_projeto_objetivo 
add constraint FK7kfaet469ttx5eyg0clsbexrd 
foreign key (id_objetivo) 
references objetivos;

alter table if exists responsavel_projeto_objetivo 
add constraint FK96lmmq6nmtocdcuxm3t48xlu9 
foreign key (id_projeto_pessoa) 
references projetos_pessoas;

alter table if exists retificacoes_laudos 
add constraint FK49ipn67io8rha4k64jjb29g3b 
foreign key (id_laudos_ecg) 
references laudos_ecg;

alter table if exists retificacoes_laudos 
add constraint FKr2is80316to57tb9kg8yljh1c 
foreign key (idSync) 
references laudos_ecg;

alter table if exists status 
add constraint FK9n4nh5emp06hjv118uq4k3bvd 
foreign key (id_categoria) 
references categorias_status;

alter table if exists tipos_notificacoes 
add constraint FK7dbjs8r14xtdn37r3ai0v9sn0 
foreign key (id_tipo_exame) 
references tipos_exames;

alter table if exists unidades_federativas 
add constraint FKl8no3kn3l7b3sy7hw8nl7xpul 
foreign key (id_pais) 
references paises;

alter table if exists usuarios 
add constraint FKlme23poqaj6ohmrbgei6inp4q 
foreign key (id_status) 
references status;

alter table if exists usuarios_versoes_aplicativos 
add constraint FK8tw5hm7eqvxqnbdp41pp8ni0p 
foreign key (id_usuario) 
references usuarios;

alter table if exists usuarios_versoes_aplicativos 
add constraint FK9nmvewx0fqw9gmg599jwoyfgq 
foreign key (id_versao_aplicativo) 
references versoes_aplicativos;

alter table if exists visualizacoes_exames 
add constraint FKm5t2pingj7wk45fluyuglqauj 
foreign key (id_exame) 
references exames;

alter table if exists visualizacoes_exames 
add constraint FK5emady0tpl5xrrst3ainvd97 
foreign key (id_profissional) 
references profissionais;
