package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EscolaridadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.RendaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Escolaridade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Renda;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf.PDFAnticoagulacaoService;
import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.MunicipioDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.UnidadeFederativaDAO;
import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.entidades.Municipio;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.UnidadeFederativa;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.StringUtil;

import com.itextpdf.text.DocumentException;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.transaction.Transactional;

import org.ocpsoft.rewrite.el.ELBeanName;
import org.primefaces.model.LazyDataModel;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("pacienteBean")
@ELBeanName("pacienteBean")
public class PacienteBean extends BaseBean<Paciente, PacienteDAO> {

    boolean exibirMenuUltimasConsultas;

    String urlPdf;

    private Profissional profissionalLogado;

    PacienteDAO baseDao;
    private List<Renda> listaRendas;
    private List<Escolaridade> listaEscolaridades;
    private List<UnidadeFederativa> listaUnidadesFederativas;
    private List<Municipio> listaMunicipios;
    private List<Estabelecimento> listaeEstabelecimentos;
    @Autowired
    private PDFAnticoagulacaoService pdf;
    @Autowired
    private RendaDAO rendaDAOImpl;
    @Autowired
    private EscolaridadeDAO escolaridadeDAOImpl;
    @Autowired
    private UnidadeFederativaDAO unidadeFederativaDAO;
    @Autowired
    private MunicipioDAO municipioDAO;
    @Autowired
    private EstabelecimentoDAO estabelecimentoDAO;

    @Autowired
    public PacienteBean(PacienteDAO baseDao) {
        super(baseDao);
        this.baseDao = baseDao;
    }

    @PostConstruct
    @Override
    public void init() {
        exibirMenuUltimasConsultas = false;
        iniciarObj();
        limparObjPesquisa();
    }

    @Override
    public void visualizar(UUID id) {
        salvarObjSessao("idPaciente", id);
        super.visualizar(id);
        if (objeto.getEscolaridade() == null) {
            objeto.setEscolaridade(new Escolaridade());
        }
        if (objeto.getRendaFamiliar() == null) {
            objeto.setRendaFamiliar(new Renda());
        }
        if (objeto.getRendaPessoal() == null) {
            objeto.setRendaPessoal(new Renda());
        }
        if (this.getObjeto().getNaoTemCelular() == null) {
            this.getObjeto().setNaoTemCelular(objeto.getTelCelular() == null);
        }
        if (this.getObjeto().getAltaNoSistema() == null){
            this.getObjeto().setAltaNoSistema(false);
        }
        this.getObjeto().setNaoTemCelular((this.getObjeto().getTelCelular() == null || this.getObjeto().getTelCelular().isEmpty()));
    }

    @Override
    public void salvar() {
        if (objeto != null && objeto.getId() == null) {
            objeto.setDataInclusao(new Date());
            objeto.setUsuarioInclusao(profissionalLogado.getId());
            objeto.setAtivo(true);
        } else {
            objeto.setDataAlteracao(new Date());
            objeto.setUsuarioAlteracao(profissionalLogado.getId());
        }

        this.getObjeto().setNaoTemCelular((this.getObjeto().getTelCelular() == null || this.getObjeto().getTelCelular().isEmpty()));
        if (!validarCampos()) {
            executarJavascript("exibirMensagem('Informe todos os dados obrigatórios.!', 'warn')");
            return;
        }
        try {
            if (this.baseDao.consultarPorProntuario(objeto.getId(), objeto.getCns()) > 0) {
                executarJavascript("exibirMensagem('O registro não foi salvo. Já existe paciente cadastrado com este prontuário.', 'error')");
                return;
            }
            if (!objeto.getCpf().trim().isEmpty()) {
                if (this.baseDao.consultarPorCPF(objeto.getId(), objeto.getCpf()) > 0) {
                    executarJavascript("exibirMensagem('O registro não foi salvo. Já existe paciente cadastrado com este CPF.', 'error')");
                    return;
                }
            }
            if (objeto.getCns() != null) {
                if (this.baseDao.consultarPorCNS(objeto.getId(), objeto.getCns()) > 0) {
                    executarJavascript("exibirMensagem('O registro não foi salvo. Já existe paciente cadastrado com este CNS.', 'error')");
                    return;
                }
            }
            if (objeto.getCodigoExterno() != null) {
                if (this.baseDao.consultarPorCodigoExterno(objeto.getId(), objeto.getCodigoExterno()) > 0) {
                    executarJavascript("exibirMensagem('O registro não foi salvo. Já existe paciente cadastrado com este CÓDIGO EXTERNO.', 'error')");
                    return;
                }
            }
        } catch (DAOException ex) {
            Logger.getLogger(PacienteBean.class.getName()).log(Level.SEVERE, null, ex);
            executarJavascript("exibirMensagem('Erro ao salvar!', 'warn')");
            return;
        }

        if (objeto != null) {
            try {
                boolean existe = getBaseDao().consultarExisteDesc(objeto);
                if (existe) {
                    exibirMensagem(null, FacesMessage.SEVERITY_WARN,
                            "Descrição de " + objeto.getClass().getSimpleName() + " já existe!", null);
                    return;
                }
            } catch (DAOException ex) {
                exibirMensagem(null, FacesMessage.SEVERITY_WARN, ex.getMessage(), null);
                log.error(ex.getMessage(), ex);
                return;
            }
        }

        if (objeto.getRendaFamiliar() == null || objeto.getRendaFamiliar().getId() == null) {
            objeto.setRendaFamiliar(null);
        }

        if (objeto.getRendaPessoal() == null || objeto.getRendaPessoal().getId() == null) {
            objeto.setRendaPessoal(null);
        }
        if (objeto.getEscolaridade() == null || objeto.getEscolaridade().getId() == null) {
            objeto.setEscolaridade(null);
        }
        try {
            objeto.setNome(StringUtil.removeAcentos(objeto.getNome(), true));
            objeto.setNomeMae(StringUtil.removeAcentos(objeto.getNomeMae(), true));
            objeto.setNomePai(StringUtil.removeAcentos(objeto.getNomePai(), true));
            objeto.setNaturalidade(StringUtil.removeAcentos(objeto.getNaturalidade(), true));
            objeto.setEndLogradouro(StringUtil.removeAcentos(objeto.getEndLogradouro(), true));
            objeto.setEndComplemento(StringUtil.removeAcentos(objeto.getEndComplemento(), true));
            objeto.setEndMunicipio(StringUtil.removeAcentos(objeto.getEndMunicipio(), true));
            objeto.setEndBairro(StringUtil.removeAcentos(objeto.getEndBairro(), true));
            objeto.setSiglaEstado(StringUtil.removeAcentos(objeto.getSiglaEstado(), true));

            getBaseDao().salvar(objeto);
            this.salvarObjSessao("idPaciente", this.objeto.getId());
            idBusca = null;
            if (objeto.getEscolaridade() == null || objeto.getEscolaridade().getId() == null) {
                objeto.setEscolaridade(new Escolaridade());
            }
            executarJavascript("exibirMensagem('Salvo com sucesso!', 'info')");
        } catch (Exception ex) {
            executarJavascript("exibirMensagem('Erro ao salvar!', 'warn')");

            log.error(ex.getMessage(), ex);
        }

    }

    public void atualizar() {
        if (objeto != null && objeto.getId() != null) {
            objeto.setDataAlteracao(new Date());
        }
        super.salvar();
        objetoConsulta.setNome("");
        pesquisar(false);
    }

    public void remover(UUID id) {
        excluir(id);
        init();
        objeto.setNome("");
        objetoConsulta.setNome("");
        pesquisar();
    }

    @Override
    public void pesquisar() {
        idBusca = null;
        objeto = new Paciente(objeto.getNome(), objeto.getCns(), objeto.getDataNascimento());
        super.pesquisar(true);
    }

    @Override
    protected void iniciarObj() {
        objeto = new Paciente();
        objetoConsulta = new Paciente();
        objeto.setEscolaridade(new Escolaridade());
        objeto.setRendaFamiliar(new Renda());
        objeto.setRendaPessoal(new Renda());
        this.salvarObjSessao("idPaciente", null);
        profissionalLogado = getProfissionalLogado();
        idBusca = null;
        carregarRendas();
        carregarEscolaridades();
        carregarListaUf();
        carregarEstabelecimentosPorMunicipios();
    }

    @Transactional
    public void carregarRendas() {
        try {
            listaRendas = rendaDAOImpl.consultarTodosAtivosOrdenados("ordem");
        } catch (DAOException ex) {
            Logger.getLogger(PacienteBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Transactional
    public void carregarEscolaridades() {
        try {
            listaEscolaridades = escolaridadeDAOImpl.consultarTodosAtivosOrdenados("ordem");
        } catch (DAOException ex) {
            Logger.getLogger(PacienteBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    @Transactional
     private void carregarListaUf(){
        try {
            listaUnidadesFederativas = unidadeFederativaDAO.consultarTodosOrdenados("descricao");
            objeto.setSiglaEstado("MG");
            carregarMunicipiosPorUf(); // Carregar municipios da UF selecionado por padrão (MG)
        } catch (DAOException ex) {
            Logger.getLogger(PacienteBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    @Transactional
    public void carregarMunicipiosPorUf(){
        try {
            if(objeto.getSiglaEstado()!= null && !objeto.getSiglaEstado().isEmpty()){
                listaMunicipios = municipioDAO.consultarMunicipiosPorUfIBGE(objeto.getSiglaEstado(), "descricao");
            }
        } catch (DAOException ex) {
            Logger.getLogger(PacienteBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    @Transactional
    public void carregarEstabelecimentosPorMunicipios(){
        try {
            if(objeto.getId_municipio()!=null){
                listaeEstabelecimentos = estabelecimentoDAO.consultarListagemPorMunicipio(objeto.getId_municipio());
            }
        } catch (DAOException ex) {
            Logger.getLogger(PacienteBean.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    protected boolean validarCampos() {
        return !(!(
                !objeto.getNome().trim().isEmpty()
                && objeto.getCns() != null
                && objeto.getDataNascimento() != null
                && objeto.getSexo() != '\u0000'));
    }

    public Paciente getObjeto() {
        return objeto;
    }

    public void setObjeto(Paciente objeto) {
        this.objeto = objeto;
    }

    public Paciente getObjetoConsulta() {
        return objetoConsulta;
    }

    public void setObjetoConsulta(Paciente objetoConsulta) {
        this.objetoConsulta = objetoConsulta;
    }

    public LazyDataModel<Paciente> getModel() {
        return model;
    }

    public void setModel(LazyDataModel<Paciente> model) {
        this.model = model;
    }

    public void exibirMenu() {
        this.exibirMenuUltimasConsultas = true;
    }

    public void ocultarMenu() {
        this.exibirMenuUltimasConsultas = false;
    }

    public boolean getExibirMenuUltimasConsultas() {
        return exibirMenuUltimasConsultas;
    }

    public void setExibirMenuUltimasConsultas(boolean exibirMenuUltimasConsultas) {
        this.exibirMenuUltimasConsultas = exibirMenuUltimasConsultas;
    }

    public String getUrlPdf() {
        return urlPdf;
    }

    public void setUrlPdf(String urlPdf) {
        this.urlPdf = urlPdf;
    }

    public void gerarPDFPaciente() throws DAOException, DocumentException, IOException {

        Paciente paciente = baseDao.consultarPorId(this.objeto.getId());

        String arquivoPdf = pdf.gerarPDF(getCaminhoRaizArquivos(), paciente, "DadosPaciente");

        this.urlPdf = "/arquivos".concat(arquivoPdf.replace(getCaminhoRaizArquivos(), "").replace("\\", "/"));

        limparArquivosPdf();
    }

    public void limparArquivosPdf() {
        final String caminhoRaiz = getCaminhoRaizArquivos();
        java.lang.Runnable run = new Runnable() {
            @Override
            public void run() {
                String caminhoPastaPdf = caminhoRaiz.concat("/anticoagulacao/pdfs/");
                File pastaPdf = new File(caminhoPastaPdf);
                if (pastaPdf.exists()) {
                    File[] arquivos = pastaPdf.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return pathname != null && pathname.isFile() && pathname.getName().toLowerCase().endsWith(".pdf");
                        }
                    });
                    if (arquivos.length > 50) {
                        Arrays.sort(arquivos, new Comparator<File>() {
                            @Override
                            public int compare(File f1, File f2) {
                                return Long.compare(f1.lastModified(), f2.lastModified());
                            }
                        });
                        for (int i = 0; i < arquivos.length - 20; i++) {
                            arquivos[i].delete();
                        }
                    }
                }
            }
        };
        executeServiceThread(run);
    }

    public List<Paciente> listarPacientes() throws DAOException {

        return baseDao.consultarTodos();

    }

    public List<Renda> getListaRendas() {
        return listaRendas;
    }

    public void setListaRendas(List<Renda> listaRendas) {
        this.listaRendas = listaRendas;
    }

    public List<Escolaridade> getListaEscolaridades() {
        return listaEscolaridades;
    }

    public void setListaEscolaridades(List<Escolaridade> listaEscolaridades) {
        this.listaEscolaridades = listaEscolaridades;
    }

    public List<UnidadeFederativa> getListaUnidadesFederativas() {
        return listaUnidadesFederativas;
    }

    public void setListaUnidadesFederativas(List<UnidadeFederativa> listaUnidadesFederativas) {
        this.listaUnidadesFederativas = listaUnidadesFederativas;
    }

    public List<Municipio> getListaMunicipios() {
        return listaMunicipios;
    }

    public void setListaMunicipios(List<Municipio> listaMunicipios) {
        this.listaMunicipios = listaMunicipios;
    }

    public List<Estabelecimento> getListaeEstabelecimentos() {
        return listaeEstabelecimentos;
    }

    public void setListaeEstabelecimentos(List<Estabelecimento> listaeEstabelecimentos) {
        this.listaeEstabelecimentos = listaeEstabelecimentos;
    }

}
