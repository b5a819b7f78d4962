/*
 * The state of the stand-in for the central REST server of 002_br (see SigtelServidor): its own
 * professionals, users, establishments, places, profiles, exam queues, configuration, messages and
 * versions, kept in memory, seeded at start and changed by what the client sends. Objects carry
 * the server's key in id and leave idSync (the client's local key) empty, as the client expects,
 * except the configuration entry, which the client takes only when it carries its key in idSync.
 * Seeded users: ana / ana123 (nurse, two establishments) and carlos / carlos123 (doctor).
 */
package br.jalrivo.hc.telessaude.stubs.sigtelserver;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.CategoriaStatus;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConfiguracaoDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ControleEnvioExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Endereco;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.EstabelecimentoPessoaPerfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.FilaExameProfissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Funcao;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Mensagem;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.MensagemUsuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Objetivo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Pais;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Perfil;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PrioridadeExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Status;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.StatusExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.TipoExame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.UsuarioVersaoAplicativo;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.VersaoAplicativo;
import br.jalrivo.hc.telessaude.sigtel.utils.Seguranca;
import br.jalrivo.hc.telessaude.sigtel.ws.utils.ConfiguracaoApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class DadosServidor {

    private final Seguranca seg = new Seguranca();
    private final Map<Long, UnidadeFederativa> ufs = new LinkedHashMap<>();
    private final Map<Long, Municipio> municipios = new LinkedHashMap<>();
    private final Map<Long, Estabelecimento> estabelecimentos = new LinkedHashMap<>();
    private final Map<Long, Profissional> profissionais = new LinkedHashMap<>();
    /** professional id -> ids of the establishments the professional works in */
    private final Map<Long, List<Long>> vinculos = new LinkedHashMap<>();
    private final Map<Long, Perfil> perfilDoProfissional = new LinkedHashMap<>();
    private final List<TipoExame> tiposExame = new ArrayList<>();
    private final List<PrioridadeExame> prioridades = new ArrayList<>();
    private final List<StatusExame> statusExame = new ArrayList<>();
    private final List<FilaExame> filas = new ArrayList<>();
    private final List<FilaExameProfissional> filasProfissionais = new ArrayList<>();
    private final List<ConfiguracaoDiagnostico> configuracoes = new ArrayList<>();
    private final List<MensagemUsuario> mensagensUsuarios = new ArrayList<>();
    private final List<ControleEnvioExame> controles = new ArrayList<>();
    private final List<VersaoAplicativo> versoes = new ArrayList<>();
    private final List<UsuarioVersaoAplicativo> usuariosVersoes = new ArrayList<>();
    private long proximoId = 1000;

    public DadosServidor() {
        Pais brasil = comId(new Pais(), 1L);
        brasil.setDescricao("Brasil");
        brasil.setSigla("BR");
        UnidadeFederativa mg = uf(31L, "Minas Gerais", "MG", "31", brasil);
        uf(24L, "Rio Grande do Norte", "RN", "24", brasil);
        Municipio bh = municipio(3106200L, "Belo Horizonte", "3106200", mg);
        Municipio contagem = municipio(3118601L, "Contagem", "3118601", mg);
        estabelecimento(1L, "Hospital das Clínicas", "0027049", bh);
        estabelecimento(2L, "UBS Centro Contagem", "2137720", contagem);
        estabelecimento(3L, "Policlínica Barreiro", "0026921", bh);

        CategoriaStatus categoria = comId(new CategoriaStatus(), 1L);
        categoria.setDescricao("Usuário");
        Status ativo = comId(new Status(), 1L);
        ativo.setDescricao("Ativo");
        ativo.setCategoria(categoria);
        Objetivo telediagnostico = comId(new Objetivo(), 1L);
        telediagnostico.setDescricao("Telediagnóstico");
        Perfil solicitante = comId(new Perfil(), 1L);
        solicitante.setDescricao("Solicitante");
        solicitante.setIdentificador("solicitante");
        solicitante.setServico(telediagnostico);

        TipoExame ecg = comId(new TipoExame(), 1L);
        ecg.setDescricao("ECG");
        tiposExame.add(ecg);
        prioridades.add(prioridade(1L, "Eletiva", 1));
        prioridades.add(prioridade(2L, "Urgente", 2));
        statusExame.add(statusExame(1L, "Em espera", "EM_ESPERA"));
        statusExame.add(statusExame(2L, "Laudado", "CONCLUIDO"));
        FilaExame fila = comId(new FilaExame(), 1L);
        fila.setDescricao("ECG Minas Gerais");
        fila.setTipoExame(ecg);
        fila.setPrioridade(1);
        fila.setAtivo(true);
        fila.setUfReferencia("31");
        filas.add(fila);
        // the queue of the PNTD registry's state (RN), linked to its professionals by their UF
        FilaExame filaRn = comId(new FilaExame(), 2L);
        filaRn.setDescricao("ECG Rio Grande do Norte");
        filaRn.setTipoExame(ecg);
        filaRn.setPrioridade(1);
        filaRn.setAtivo(true);
        filaRn.setUfReferencia("24");
        filas.add(filaRn);

        ConfiguracaoDiagnostico maxAmostras = comId(new ConfiguracaoDiagnostico(), 1L);
        maxAmostras.setIdSync(1L);
        maxAmostras.setChave("MAXIMO_AMOSTRAS");
        maxAmostras.setValor("3");
        configuracoes.add(maxAmostras);

        VersaoAplicativo versao = comId(new VersaoAplicativo(), 1L);
        versao.setAplicativo("telediagnostico");
        versao.setDescricao("1.0");
        versao.setNumero(1.0f);
        versao.setAtivo(true);
        versao.setInclusao(new Date());
        versoes.add(versao);

        Mensagem boasVindas = comId(new Mensagem(), 1L);

        profissional(10L, "Ana Souza", "ana", "ana123", funcao(3L, "Enfermeiro"), ativo, solicitante, fila, boasVindas, 1L, 2L);
        profissional(11L, "Carlos Lima", "carlos", "carlos123", funcao(7L, "Medico"), ativo, solicitante, fila, boasVindas, 1L);

        for (Estabelecimento estab : estabelecimentos.values()) {
            ControleEnvioExame ctrl = comId(new ControleEnvioExame(), estab.getId());
            ctrl.setAtivo(true);
            ctrl.setQuantidadeLimite(50);
            ctrl.setEnviadosEletivos(0);
            ctrl.setEnviadosUrgentes(0);
            ctrl.setEstabelecimento(comId(new Estabelecimento(), estab.getId()));
            controles.add(ctrl);
        }
    }

    // --- answers ---

    public Profissional login(Profissional pedido) throws SigtelServidor.Recusa {
        Usuario usu = pedido.getUsuario();
        for (Profissional prof : profissionais.values()) {
            boolean nome = usu != null && usu.getNome() != null
                    && (usu.getNome().equalsIgnoreCase(prof.getUsuario().getNome()) || usu.getNome().equalsIgnoreCase(prof.getEmail()));
            if (nome && Objects.equals(usu.getSenha(), prof.getUsuario().getSenha())
                    && Boolean.TRUE.equals(prof.getAtivo()) && Boolean.TRUE.equals(prof.getUsuario().getAtivo())) {
                return prof;
            }
        }
        throw new SigtelServidor.Recusa("Usuário ou senha inválidos");
    }

    public Profissional validarUsuario(Usuario pedido) throws SigtelServidor.Recusa {
        for (Profissional prof : profissionais.values()) {
            if (pedido.getNome() != null && pedido.getNome().equalsIgnoreCase(prof.getUsuario().getNome())) {
                return prof;
            }
        }
        throw new SigtelServidor.Recusa("Usuário não encontrado");
    }

    public List<Estabelecimento> estabelecimentosDoProfissional(Profissional pedido) {
        return vinculos.getOrDefault(pedido.getId(), List.of()).stream().map(estabelecimentos::get).collect(Collectors.toList());
    }

    public List<EstabelecimentoPessoaPerfil> perfisDoProfissional(Profissional pedido) {
        List<EstabelecimentoPessoaPerfil> lista = new ArrayList<>();
        for (Long idEstab : vinculos.getOrDefault(pedido.getId(), List.of())) {
            EstabelecimentoPessoa ep = comId(new EstabelecimentoPessoa(), pedido.getId() * 100 + idEstab);
            ep.setEstabelecimento(comId(new Estabelecimento(), idEstab));
            ep.setPessoa(comId(new Pessoa(), pedido.getId()));
            EstabelecimentoPessoaPerfil epp = comId(new EstabelecimentoPessoaPerfil(), ep.getId());
            epp.setEstabelecimentoPessoa(ep);
            epp.setPerfil(perfilDoProfissional.get(pedido.getId()));
            epp.setAtivo(true);
            lista.add(epp);
        }
        return lista;
    }

    public List<Estabelecimento> estabelecimentosDoMunicipio(Profissional pedido) {
        Municipio mun = pedido.getMunicipioSelecionado();
        return estabelecimentos.values().stream()
                .filter(e -> mun != null && e.getEndereco().getMunicipio().getId().equals(mun.getId()))
                .collect(Collectors.toList());
    }

    /** Doctors (funcao 7) working in an establishment of the requested municipality. */
    public List<Profissional> medicosDoMunicipio(Profissional pedido) {
        Municipio mun = pedido.getMunicipioSelecionado();
        List<Long> estabsDoMunicipio = estabelecimentosDoMunicipio(pedido).stream().map(Estabelecimento::getId).collect(Collectors.toList());
        List<Profissional> lista = new ArrayList<>();
        for (Profissional prof : profissionais.values()) {
            if (prof.getFuncao().getId() == 7L && vinculos.get(prof.getId()).stream().anyMatch(estabsDoMunicipio::contains)) {
                Profissional medico = comId(new Profissional(), prof.getId());
                medico.setNome(prof.getNome());
                medico.setAtivo(prof.getAtivo());
                medico.setMunicipioSelecionado(mun);
                lista.add(medico);
            }
        }
        return lista;
    }

    public ConfiguracaoApp configuracoes() {
        ConfiguracaoApp config = new ConfiguracaoApp();
        config.setListaTipoExame(tiposExame);
        config.setListaPrioridadeExame(prioridades);
        config.setListaStatusExame(statusExame);
        config.setListaFilaExame(filas);
        config.setListaUfs(new ArrayList<>(ufs.values()));
        return config;
    }

    public ConfiguracaoDiagnostico configuracaoDiagnostico(String chave) {
        return configuracoes.stream().filter(c -> c.getChave().equals(chave)).findFirst().orElse(null);
    }

    public List<FilaExameProfissional> filasDoProfissional(Profissional pedido) {
        return filasProfissionais.stream().filter(f -> f.getProfissional().getId().equals(pedido.getId())).map(f -> {
            FilaExameProfissional copia = comId(new FilaExameProfissional(), f.getId());
            copia.setFilaExame(f.getFilaExame());
            copia.setAtivo(f.getAtivo());
            copia.setSolicitante(f.getSolicitante());
            copia.setInclusao(f.getInclusao());
            return copia;
        }).collect(Collectors.toList());
    }

    public List<MensagemUsuario> mensagensDoUsuario(Profissional pedido) {
        Long idUsuario = pedido.getUsuario() != null ? pedido.getUsuario().getId() : null;
        return mensagensUsuarios.stream().filter(m -> m.getUsuario().getId().equals(idUsuario)).map(m -> {
            MensagemUsuario copia = comId(new MensagemUsuario(), m.getId());
            copia.setMensagem(m.getMensagem());
            copia.setAtivo(m.getAtivo());
            copia.setExibirNovamente(m.getExibirNovamente());
            copia.setVisualizado(m.getVisualizado());
            copia.setInclusao(m.getInclusao());
            return copia;
        }).collect(Collectors.toList());
    }

    public Boolean atualizarMensagemUsuario(MensagemUsuario pedido) {
        for (MensagemUsuario m : mensagensUsuarios) {
            if (m.getId().equals(pedido.getId())) {
                m.setVisualizado(pedido.getVisualizado());
                m.setExibirNovamente(pedido.getExibirNovamente());
                m.setModificacao(new Date());
                return true;
            }
        }
        return false;
    }

    /** Establishments whose name holds the text, any case; all of them for an empty text. */
    public List<Estabelecimento> consultarEstabelecimentos(Estabelecimento pedido) {
        String texto = pedido.getDescricao() == null ? "" : pedido.getDescricao().trim().toLowerCase();
        return estabelecimentos.values().stream().filter(e -> e.getDescricao().toLowerCase().contains(texto)).collect(Collectors.toList());
    }

    public ControleEnvioExame controleEnvio(ControleEnvioExame pedido) {
        Long idEstab = pedido.getEstabelecimento() != null ? pedido.getEstabelecimento().getId() : null;
        return controles.stream().filter(c -> c.getEstabelecimento().getId().equals(idEstab)).findFirst().orElse(null);
    }

    public VersaoAplicativo ultimaVersao(String aplicativo) {
        VersaoAplicativo ultima = null;
        for (VersaoAplicativo v : versoes) {
            if (v.getAplicativo().equals(aplicativo) && (ultima == null || v.getNumero() > ultima.getNumero())) {
                ultima = v;
            }
        }
        return ultima;
    }

    /** The user's version record, looked up by the user's server id; none when the id is absent. */
    public UsuarioVersaoAplicativo usuarioVersao(Usuario pedido) {
        return usuariosVersoes.stream().filter(u -> u.getUsuario().getId().equals(pedido.getId())).findFirst().orElse(null);
    }

    /** The client acknowledges a requested refresh: the record stops asking for one. */
    public UsuarioVersaoAplicativo salvarUsuarioVersao(UsuarioVersaoAplicativo pedido) {
        Long id = pedido.getId() != null ? pedido.getId() : pedido.getIdSync();
        for (UsuarioVersaoAplicativo u : usuariosVersoes) {
            if (u.getId().equals(id)) {
                u.setAtualizarDadosCliente(false);
                return u;
            }
        }
        return null;
    }

    // --- seeding helpers ---

    private static <T extends br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase> T comId(T obj, Long id) {
        obj.setId(id);
        return obj;
    }

    private UnidadeFederativa uf(Long id, String descricao, String sigla, String ibge, Pais pais) {
        UnidadeFederativa uf = comId(new UnidadeFederativa(), id);
        uf.setDescricao(descricao);
        uf.setSigla(sigla);
        uf.setIbge(ibge);
        uf.setPais(pais);
        ufs.put(id, uf);
        return uf;
    }

    private Municipio municipio(Long id, String descricao, String ibge, UnidadeFederativa uf) {
        Municipio mun = comId(new Municipio(), id);
        mun.setDescricao(descricao);
        mun.setIbge(ibge);
        mun.setUf(uf);
        municipios.put(id, mun);
        return mun;
    }

    private void estabelecimento(Long id, String descricao, String cns, Municipio mun) {
        Endereco end = comId(new Endereco(), id);
        end.setDescricao("Rua " + id);
        end.setMunicipio(mun);
        Estabelecimento estab = comId(new Estabelecimento(), id);
        estab.setDescricao(descricao);
        estab.setCns(cns);
        estab.setEndereco(end);
        estab.setAtivo(true);
        estabelecimentos.put(id, estab);
    }

    private PrioridadeExame prioridade(Long id, String descricao, int valor) {
        PrioridadeExame p = comId(new PrioridadeExame(), id);
        p.setDescricao(descricao);
        p.setValor(valor);
        return p;
    }

    /** The exam status of this type (EM_ESPERA, CONCLUIDO), as the configuration lists it. */
    public StatusExame statusPorTipo(String tipo) {
        return statusExame.stream().filter(s -> tipo.equals(s.getTipoStatus())).findFirst().orElse(null);
    }

    private StatusExame statusExame(Long id, String descricao, String tipo) {
        StatusExame s = comId(new StatusExame(), id);
        s.setDescricao(descricao);
        s.setTipoStatus(tipo);
        s.setInclusao(new Date());
        s.setAtivo(true);
        s.setInclusao(new Date());
        return s;
    }

    private Funcao funcao(Long id, String descricao) {
        Funcao f = comId(new Funcao(), id);
        f.setDescricao(descricao);
        return f;
    }

    private void profissional(Long id, String nome, String login, String senha, Funcao funcao, Status status,
            Perfil perfil, FilaExame fila, Mensagem mensagem, Long... idsEstabelecimentos) {
        Usuario usu = comId(new Usuario(), id);
        usu.setNome(login);
        usu.setSenha(seg.empacotar(senha));
        usu.setAtivo(true);
        usu.setStatus(status);
        Profissional prof = comId(new Profissional(), id);
        prof.setNome(nome);
        prof.setEmail(login + "@telessaude.example");
        prof.setAtivo(true);
        prof.setFuncao(funcao);
        prof.setUsuario(usu);
        profissionais.put(id, prof);
        vinculos.put(id, List.of(idsEstabelecimentos));
        perfilDoProfissional.put(id, perfil);

        FilaExameProfissional fep = comId(new FilaExameProfissional(), proximoId++);
        fep.setProfissional(prof);
        fep.setFilaExame(fila);
        fep.setAtivo(true);
        fep.setSolicitante(true);
        fep.setInclusao(new Date());
        filasProfissionais.add(fep);

        MensagemUsuario mu = comId(new MensagemUsuario(), proximoId++);
        mu.setUsuario(usu);
        mu.setMensagem(mensagem);
        mu.setAtivo(true);
        mu.setExibirNovamente(true);
        mu.setInclusao(new Date());
        mensagensUsuarios.add(mu);

        UsuarioVersaoAplicativo uva = comId(new UsuarioVersaoAplicativo(), proximoId++);
        uva.setUsuario(usu);
        uva.setVersaoAplicativo(versoes.get(0));
        uva.setAtualizarDadosCliente(true);
        uva.setInclusao(new Date());
        usuariosVersoes.add(uva);
    }
}
