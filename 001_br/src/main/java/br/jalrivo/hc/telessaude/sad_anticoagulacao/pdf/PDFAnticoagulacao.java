/*
 * Builds the anticoagulation clinic's PDF documents with iText: a patient record sheet, a
 * consultation sheet, a clinical history sheet and four list reports. Each public gerar method
 * stores the record it prints in instance fields and opens the document under caminho plus
 * DIR_PDFS. It then fills the body through one private imprimir method, closes the document in a
 * finally block and returns the inherited nameFile. The header and footer overrides read the same
 * fields to choose between a patient header and a report header, and to pick the footer's document
 * number and signer. Related data is pulled through the injected DAOs while the body is being
 * written.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.pdf;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.CategoriaRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoFatorTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.EventoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCComorbidadeDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCDoencaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel1DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCIndicacaoNivel2DAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoHemorragicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.HCRiscoTromboembolicoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.MedicamentoUsoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoEscalaVillaltaPontuacaoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoTrombofiliaPrimariaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.TromboembolismoVenosoDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaRiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CategoriaRiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Comorbidade;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.DoencaHistoriaPregressa;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoFatorTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboVenoso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.EventoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HCIndicacaoNivel1;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.HistoricoClinico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.IndicacaoNivel2;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.MedicamentoUso;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.PacienteTtr;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoHemorragico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.RiscoTromboembolico;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoEscalaVillaltaPontuacao;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoTrombofiliaPrimaria;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.TromboembolismoVenoso;
import br.jalrivo.hc.telessaude.sigtel.dao.PessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.entidades.Pessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope makes Spring create a new instance each time the bean is requested. This matters
 * because paciente, consulta, historico, pessoa and profissional hold per-document state that the
 * header and footer read back. The report generators never assign paciente, so on a fresh instance
 * their header takes the report branch.
 */
@Service
@Scope("prototype")
public class PDFAnticoagulacao extends PDFBase implements PDFAnticoagulacaoService {

    /**
     * Joined onto caminho with String.concat, so a caminho of "/data" yields
     * "/data/anticoagulacao/pdfs/". A caminho that already ends in a slash gives a doubled slash.
     */
    public static final String DIR_PDFS = "/anticoagulacao/pdfs/";
    /**
     * dd/MM/yyyy is used for every printed date; the form with seconds is used only for the
     * history's modification timestamp, and HH:mm only for the consultation hour. SimpleDateFormat
     * keeps mutable state and is not thread-safe, so each instance holds its own formatters.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat sdfDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
    /**
     * gerarPDF, gerarPDFConsulta and gerarPDFHistorico set paciente, while consulta and historico
     * are set only by their own generator. desenharCabecalho and desenharRodape test these fields
     * for null to decide what to draw. The four report generators set none of them, so on a fresh
     * instance they get the report header and no footer.
     */
    private Paciente paciente;
    private Consulta consulta;
    private HistoricoClinico historico;
    /**
     * Filled by desenharRodape from the signer lookup and read only there, for the signature line.
     */
    private Pessoa pessoa;
    private Profissional profissional;
    /**
     * The imprimir methods query these DAOs while the body is being written. A DAOException thrown
     * mid-body still passes through the finally block that closes the document.
     */
    @Autowired
    private PessoaDAO pessoaDAO;
    @Autowired
    private PacienteDAO pacienteDAO;
    @Autowired
    private ProfissionalDAO profissionalDAO;
    @Autowired
    private MedicamentoUsoDAO medicamentoUsoDAO;
    @Autowired
    private EventoHemorragicoDAO eventoHemorragicoDAO;
    @Autowired
    private EventoTromboembolicoDAO eventoTromboembolicoDAO;
    @Autowired
    private HCIndicacaoNivel1DAO hCIndicacaoNivel1DAO;
    @Autowired
    private HCIndicacaoNivel2DAO hCIndicacaoNivel2DAO;
    @Autowired
    private TromboembolismoVenosoDAO tromboembolismoVenosoDAO;
    @Autowired
    private EventoTromboVenosoDAO eventoTromboVenosoDAO;
    @Autowired
    private EventoFatorTromboVenosoDAO eventoFatorTromboVenosoDAO;
    @Autowired
    private TromboembolismoEscalaVillaltaPontuacaoDAO tromboembolismoEscalaVillaltaPontuacaoDAO;
    @Autowired
    private TromboembolismoTrombofiliaPrimariaDAO tromboembolismoTrombofiliaPrimariaDAO;
    @Autowired
    private HCComorbidadeDAO hCComorbidadeDAO;
    @Autowired
    private HCRiscoHemorragicoDAO hCRiscoHemorragicoDAO;
    @Autowired
    private CategoriaRiscoHemorragicoDAO categoriaRiscoHemorragicoDAO;
    @Autowired
    private HCRiscoTromboembolicoDAO hCRiscoTromboembolicoDAO;
    @Autowired
    private CategoriaRiscoTromboembolicoDAO categoriaRiscoTromboembolicoDAO;
    @Autowired
    private HCDoencaDAO hCDoencaDAO;
    @Autowired
    private ConsultaDAO consultaDAO;

    /**
     * Prints the patient record sheet, opening the document with the patient's id. The finally
     * block makes fecharDocumentoPDF run even when imprimirDadosPaciente throws, and the exception
     * then propagates to the caller. The returned name is the inherited nameFile field.
     */
    @Override
    public String gerarPDF(String caminho, Paciente paciente, String nomeArquivo) throws DocumentException, FileNotFoundException, IOException {
        this.paciente = paciente;

        abrirDocumentoPDF(caminho.concat(DIR_PDFS), paciente.getId(), nomeArquivo);

        try {
            imprimirDadosPaciente();
        } finally {
            fecharDocumentoPDF(null);
        }

        return nameFile;
    }

    /**
     * Prints one consultation. The patient is reloaded through pacienteDAO from the id carried by
     * the consultation, and that loaded record feeds the header and footer. This lookup runs
     * before the document is opened, so a DAOException here leaves no document to close.
     */
    @Override
    public String gerarPDFConsulta(String caminho, Consulta consulta, String nomeArquivo) throws DocumentException, FileNotFoundException, IOException, DAOException {
        this.consulta = consulta;
        this.paciente = pacienteDAO.consultarPorId(consulta.getPaciente().getId());

        abrirDocumentoPDF(caminho.concat(DIR_PDFS), consulta.getId(), nomeArquivo);

        try {
            imprimirDadosConsulta();
        } finally {
            fecharDocumentoPDF(null);
        }

        return nameFile;
    }

    /**
     * Prints one clinical history, using the same patient reload as the consultation sheet.
     * consulta is not touched here, so on a fresh instance the footer numbers the page with the
     * history id.
     */
    @Override
    public String gerarPDFHistorico(String caminho, HistoricoClinico historico, String nomeArquivo) throws DocumentException, FileNotFoundException, IOException, DAOException {
        this.historico = historico;
        this.paciente = pacienteDAO.consultarPorId(historico.getPaciente().getId());

        abrirDocumentoPDF(caminho.concat(DIR_PDFS), historico.getId(), nomeArquivo);

        try {
            imprimirDadosHistorico();
        } finally {
            fecharDocumentoPDF(null);
        }

        return nameFile;
    }

    /**
     * Lists consultations for a day. A fresh random UUID stands in the id position when the
     * document is opened. The two dates reach the DAO only when retornoConsulta is null.
     */
    @Override
    public String gerarPDFRelatorio(String caminho, Date dataRetorno, Date dataConsulta, List<Consulta> retornoConsulta, String nomeArquivo) throws DocumentException, FileNotFoundException, IOException, DAOException {
        abrirDocumentoPDF(caminho.concat(DIR_PDFS), UUID.randomUUID(), nomeArquivo);

        try {
            imprimirRelatorioConsultasDia(dataRetorno, dataConsulta, retornoConsulta);
        } finally {
            fecharDocumentoPDF(null);
        }

        return nameFile;
    }

    /**
     * Lists consultations whose RNI falls outside the target range. objeto is passed to the DAO
     * query only when the given list is null or empty.
     */
    @Override
    public String gerarPDFRelatorioAlvoTerapeutico(String caminho, Consulta objeto, List<Consulta> retornoConsulta, String nomeArquivo) throws DocumentException, FileNotFoundException, IOException, DAOException {
        abrirDocumentoPDF(caminho.concat(DIR_PDFS), UUID.randomUUID(), nomeArquivo);

        try {
            imprimirRelatorioAlvoTerapeutico(objeto, retornoConsulta);
        } finally {
            fecharDocumentoPDF(null);
        }

        return nameFile;
    }

    /**
     * Lists patients without a return visit. objeto is used as the DAO filter only when the given
     * list is null or empty.
     */
    @Override
    public String gerarPDFRelatorioRetornoAgendado(String caminho, Consulta objeto, List<Consulta> retornoConsulta, String nomeArquivo) throws DocumentException, FileNotFoundException, IOException, DAOException {
        abrirDocumentoPDF(caminho.concat(DIR_PDFS), UUID.randomUUID(), nomeArquivo);

        try {
            imprimirRelatorioRetornoAgendado(objeto, retornoConsulta);
        } finally {
            fecharDocumentoPDF(null);
        }

        return nameFile;
    }

    /**
     * Prints time-in-therapeutic-range percentages for the given list. This report has no DAO
     * fallback, so a null or empty list prints a single blank row.
     */
    @Override
    public String gerarPDFRelatorioTtr(String caminho, List<PacienteTtr> retornoConsulta, String nomeArquivo) throws DocumentException, FileNotFoundException, IOException, DAOException {
        abrirDocumentoPDF(caminho.concat(DIR_PDFS), UUID.randomUUID(), nomeArquivo);

        try {
            imprimirRelatorioTtr(retornoConsulta);
        } finally {
            fecharDocumentoPDF(null);
        }

        return nameFile;
    }

    /**
     * Every row of the seven-column data table adds up to seven columns. For example, name 3 +
     * birth 2 + CNS 2, landline 3 + note 4, and mobile spanning all 7. The CNS is a Long turned
     * into text and is shown blank when it is null. The title table is added to the document
     * before the wrapped data table.
     */
    private void imprimirDadosPaciente() throws DocumentException {
        PdfPTable tableTitulo = new PdfPTable(1); //1 Coluna
        adicionarCelulasNaTabela(tableTitulo, 1, criarCelulaTitulo("Ambulatório de Anticoagulação - Dados do Paciente", getFontBold14(), 1, 1));

        PdfPTable table = new PdfPTable(7); //7 Colunas
        adicionarCelulasNaTabela(table, 0, criarCelulaDescricaoConteudo(paciente.getNome(), "Nome", 3, true),
                criarCelulaDescricaoConteudo(sdfDate.format(paciente.getDataNascimento()), "Nascimento", 2, true),
                (paciente.getCns() != null) ? criarCelulaDescricaoConteudo(Long.toString(paciente.getCns()), "CNS", 2, true) : criarCelulaDescricaoConteudo("", "CNS", 2, true));
        adicionarCelulasNaTabela(table, 0, criarCelulaDescricaoConteudo(paciente.getNomeMae(), "Mãe", 3, true),
                criarCelulaDescricaoConteudo(paciente.retornaStringSexo(), "Sexo", 2, true),
                criarCelulaDescricaoConteudo(paciente.getNaturalidade(), "Naturalidade", 2, true));
        // This row pairs a three-column CNS cell with CPF 2 and an unlabeled blank 2, again
        // filling all seven columns.
        adicionarCelulasNaTabela(table, 0, (paciente.getCns() != null) ? criarCelulaDescricaoConteudo(Long.toString(paciente.getCns()), "CNS", 3, true) : criarCelulaDescricaoConteudo("", "CNS", 3, true),
                criarCelulaDescricaoConteudo(paciente.getCpf(), "CPF", 2, true),
                criarCelulaDescricaoConteudo("", "", 2, false));
        adicionarCelulasNaTabela(table, 0, criarCelulaDescricaoConteudo(paciente.getEndLogradouro(), "Logradouro", 3, true),
                (paciente.getEndComplemento() != null && !paciente.getEndComplemento().isEmpty()) ? criarCelulaDescricaoConteudo(paciente.getEndNumero() + '/' + paciente.getEndComplemento(), "Número", 2, true)
                : criarCelulaDescricaoConteudo(paciente.getEndNumero(), "Número", 2, true),
                criarCelulaDescricaoConteudo(paciente.getEndBairro(), "Bairro", 2, true));

        adicionarCelulasNaTabela(table, 0, criarCelulaDescricaoConteudo(paciente.getEndMunicipio(), "Município", 3, true),
                criarCelulaDescricaoConteudo(paciente.getSiglaEstado(), "UF", 2, true),
                criarCelulaDescricaoConteudo(paciente.getEndCEP(), "CEP", 2, true));
        adicionarCelulasNaTabela(table, 0, criarCelulaDescricaoConteudo(paciente.getTelResidencial(), "Telefone residencial", 3, true),
                criarCelulaDescricaoConteudo(paciente.getTelResidencialObs(), "Observação", 4, true));
        adicionarCelulasNaTabela(table, 0, criarCelulaDescricaoConteudo(paciente.getTelCelular(), "Telefone celular", 7, true));
        adicionarCelulasNaTabela(table, 0, criarCelulaDescricaoConteudo(paciente.getTelOutro(), "Outro telefone", 3, true),
                criarCelulaDescricaoConteudo(paciente.getTelOutroObs(), "Observação", 4, true));

        document.add(tableTitulo);

        document.add(adicionarTabelaExterna(table, "", 100));
    }

    /**
     * Writes the consultation sections in a fixed order: title, consultation data, RNI, current
     * dose, then medications and events when there are any. These are followed by consumption,
     * other information, hospitalization and the care plan. Each section is its own outer table
     * with a caption, so sections that depend on DAO lists disappear entirely when the list is
     * null or empty.
     */
    private void imprimirDadosConsulta() throws DocumentException, DAOException {
        PdfPTable tableTitulo = new PdfPTable(1); //1 Coluna
        adicionarCelulasNaTabela(tableTitulo, 1, criarCelulaTitulo("Ambulatório de Anticoagulação - Consulta", getFontBold14(), 1, 1));

        // Date 1 + hour 1 + two unlabeled blank cells fill all four columns. Without the blanks
        // the row would be incomplete and would not print.
        PdfPTable tableConsulta = new PdfPTable(4); //4 Colunas
        adicionarCelulasNaTabela(tableConsulta, 0, criarCelulaDescricaoConteudo(sdfDate.format(consulta.getDataConsulta()), "Data", 1, true),
                criarCelulaDescricaoConteudo(sdfTime.format(consulta.getHoraConsulta()), "Hora", 1, true),
                criarCelulaDescricaoConteudo("", "", 1, false),
                criarCelulaDescricaoConteudo("", "", 1, false));
        
        // Four cells of span 2 fill the eight columns: RNI date, value, laboratory description and
        // whether the laboratory changed.
        PdfPTable tableRNI = new PdfPTable(8); //8 Colunas
        adicionarCelulasNaTabela(tableRNI, 0, criarCelulaDescricaoConteudo(sdfDate.format(consulta.getDataRNI()), "Data", 2, true),
                criarCelulaDescricaoConteudo(Double.toString(consulta.getValorRNI()), "RNI", 2, true),
                criarCelulaDescricaoConteudo(consulta.getLaboratorioExame().getDescricao(), "Local", 2, true),
                criarCelulaDescricaoConteudo(consulta.retornaStringSimNao(consulta.getHouveMudancaLaboratorio()), "Mudança de laboratório", 2, true));
        
        // The first row is medicine 3 + tablet type 3 + weekly dose 2. The posology label cell
        // plus seven weekday cells make the second row of eight. When no adherence problem is
        // recorded, null is passed in place of the full-width adherence cell.
        PdfPTable tableDoseAtual = new PdfPTable(8); //8 Colunas
        adicionarCelulasNaTabela(tableDoseAtual, 0, criarCelulaDescricaoConteudo(consulta.getMedicamentoControle().getDescricao(), "Medicamento", 3, true),
                criarCelulaDescricaoConteudo(consulta.getTipoComprimidoAtual().getDescricao(), "Tipo do Comprimido", 3, true),
                criarCelulaDescricaoConteudo(Double.toString(consulta.getDoseComprimidoSemanalAtual()), "Dose Semanal (mg)", 2, true),
                criarCelulaDescricaoConteudo("", "Posologia (mg)", 1, false),
                criarCelulaDescricaoConteudo(consulta.getPosologiaAtualSegunda(), "Seg", 1, true),
                criarCelulaDescricaoConteudo(consulta.getPosologiaAtualTerca(), "Ter", 1, true),
                criarCelulaDescricaoConteudo(Double.toString(consulta.getPosologiaAtualQuarta()), "Qua", 1, true),
                criarCelulaDescricaoConteudo(Double.toString(consulta.getPosologiaAtualQuinta()), "Qui", 1, true),
                criarCelulaDescricaoConteudo(Double.toString(consulta.getPosologiaAtualSexta()), "Sex", 1, true),
                criarCelulaDescricaoConteudo(Double.toString(consulta.getPosologiaAtualSabado()), "Sab", 1, true),
                criarCelulaDescricaoConteudo(Double.toString(consulta.getPosologiaAtualDomingo()), "Dom", 1, true),
                (consulta.getProblemaAdesao() != null) ? criarCelulaDescricaoConteudo(consulta.getProblemaAdesao().getDescricao(), "Uso diferente do prescrito", 8, true) : null);
        
        document.add(tableTitulo);
        document.add(adicionarTabelaExterna(tableConsulta, "Dados da consulta", 100));
        document.add(adicionarTabelaExterna(tableRNI, "Dados RNI", 100));
        document.add(adicionarTabelaExterna(tableDoseAtual, "Dose atual", 100));
        
        // Shows medications linked to this consultation id: a row of seven header labels, then one
        // row per use. The end date is blank when it is null.
        List<MedicamentoUso> listaMedicamentos = medicamentoUsoDAO.listarPorConsulta(consulta.getId());
        if (listaMedicamentos != null && !listaMedicamentos.isEmpty()) {
            PdfPTable tableMedicamentos = new PdfPTable(7);
            adicionarCelulasNaTabela(tableMedicamentos, 0, criarCampoTexto("FÁRMACO"),
                    criarCampoTexto("MUDANÇA"),
                    criarCampoTexto("DOSAGEM"),
                    criarCampoTexto("COMP. DIÁRIOS"),
                    criarCampoTexto("DATA INÍCIO"),
                    criarCampoTexto("DATA TÉRMINO"),
                    criarCampoTexto("SITUAÇÃO"));

            for (MedicamentoUso medicamentoUso : listaMedicamentos) {
                adicionarCelulasNaTabela(tableMedicamentos, 0, criarCampoTexto(medicamentoUso.getMedicamento().getDescricao(), 30),
                        criarCampoTexto(medicamentoUso.getTipoAlteracaoMedicamento().getDescricao(), 15),
                        criarCampoTexto(medicamentoUso.getDosagem(), 5),
                        criarCampoTexto(medicamentoUso.getCompDiarios(), 5),
                        criarCampoTexto(sdfDate.format(medicamentoUso.getDataInicioUso()), 15),
                        (medicamentoUso.getDataTerminoUso() != null) ? criarCampoTexto(sdfDate.format(medicamentoUso.getDataTerminoUso()), 15) : criarCampoTexto(""),
                        criarCampoTexto(medicamentoUso.getSituacaoUsoMedicamento().getDescricao(), 15));
            }

            document.add(adicionarTabelaExterna(tableMedicamentos, "Medicamentos", 100));
        }

        // Two columns: the vitamin K answer takes one, and the type-of-change cell takes the other
        // only when the irregular flag is true. The alcohol and tea questions each span both
        // columns.
        PdfPTable tableConsumos = new PdfPTable(2); //2 Colunas
        adicionarCelulasNaTabela(tableConsumos, 0, criarCelulaDescricaoConteudo(consulta.retornaStringSimNao(consulta.getVitaminaKirregular()), "Consumo irregular de fontes de vitamina K? ", 1, false),
                (consulta.getVitaminaKirregular()) ? criarCelulaDescricaoConteudo(consulta.getTipoMudancaVitamina().getDescricao(), "Tipo de mudança: ", 1, false) : null,
                criarCelulaDescricaoConteudo(consulta.retornaStringSimNao(consulta.getExcessoBebidaAlcoolica()), "Consumo excessivo de álcool na semana anterior ao exame? ", 2, false),
                criarCelulaDescricaoConteudo(consulta.retornaStringSimNao(consulta.getConsumoCha()), "Consumo de chás (folhas, camomila ou chá mate)? ", 2, false));

        document.add(adicionarTabelaExterna(tableConsumos, "Consumos", 100));   

        // Bleeding events of this consultation only. The conduct text comes from a separate DAO
        // call per event, so n events cost n extra queries. The last column uses the
        // consultation's yes/no helper on the event's flag.
        List<EventoHemorragico> listaEventoHemorragico = eventoHemorragicoDAO.listarPorConsulta(consulta.getId());
        if (listaEventoHemorragico != null && !listaEventoHemorragico.isEmpty()) {
            PdfPTable tableEventoHemorragico = new PdfPTable(6);
            adicionarCelulasNaTabela(tableEventoHemorragico, 0, criarCampoTexto("DATA"),
                    criarCampoTexto("SÍTIO/TIPO"),
                    criarCampoTexto("CAUSA"),
                    criarCampoTexto("GRAVIDADE"),
                    criarCampoTexto("CONDUTA"),
                    criarCampoTexto("RELACIONADO À ACO"));

            for (EventoHemorragico eventoHemorragico : listaEventoHemorragico) {
                String condutas = eventoHemorragicoDAO.retornaCondutasEvento(eventoHemorragico);

                adicionarCelulasNaTabela(tableEventoHemorragico, 0, criarCampoTexto(sdfDate.format(eventoHemorragico.getDataEvento())),
                        criarCampoTexto(eventoHemorragico.getTipoSangramentoEventoHemorragico().getDescricao()),
                        criarCampoTexto(eventoHemorragico.getCausaEventoHemorragico().getDescricao()),
                        criarCampoTexto(eventoHemorragico.getGravidadeEventoHemorragico().getDescricao()),
                        criarCampoTexto(condutas),
                        criarCampoTexto(consulta.retornaStringSimNao(eventoHemorragico.getRelacionadoAnticoagulacao())));
            }

            document.add(adicionarTabelaExterna(tableEventoHemorragico, "Eventos hemorrágicos", 100));
        }

        // Thromboembolic events of this consultation, one four-cell row each under a four-label
        // header.
        List<EventoTromboembolico> listaEventoTromboembolico = eventoTromboembolicoDAO.listarPorConsulta(consulta.getId());
        if (listaEventoTromboembolico != null && !listaEventoTromboembolico.isEmpty()) {
            PdfPTable tableEventoTromboembolico = new PdfPTable(4);
            adicionarCelulasNaTabela(tableEventoTromboembolico, 0, criarCampoTexto("DATA"),
                    criarCampoTexto("SÍTIO/TIPO"),
                    criarCampoTexto("CONDUTA"),
                    criarCampoTexto("EM FAIXA TERAPÊUTICA"));

            for (EventoTromboembolico eventoTromboembolico : listaEventoTromboembolico) {
                adicionarCelulasNaTabela(tableEventoTromboembolico, 0, criarCampoTexto(sdfDate.format(eventoTromboembolico.getDataEvento())),
                        criarCampoTexto(eventoTromboembolico.getTipoEventoTrombo().getDescricao()),
                        criarCampoTexto(eventoTromboembolico.getCondutaEventoTrombo().getDescricao()),
                        criarCampoTexto(eventoTromboembolico.getRespostaFaixaTerapeutica().getDescricao()));
            }

            document.add(adicionarTabelaExterna(tableEventoTromboembolico, "Eventos tromboembólicos", 100));
        }
        
        // The section is printed only when the trimmed text is not empty, so a value of "   "
        // leaves it out. When it is printed, the untrimmed text is used.
        if(!"".equals(consulta.getOutrasInformacoes().trim())) {
            PdfPTable tableOutrasInfo = new PdfPTable(1); //1 Coluna
            adicionarCelulasNaTabela(tableOutrasInfo, 0,
                    criarCelulaDescricaoConteudo(consulta.getOutrasInformacoes(), "", 1, false));
        
            document.add(adicionarTabelaExterna(tableOutrasInfo, "Outras informações relevantes", 100));
        }
        
        // The question spans all three columns. When there was a hospitalization, "related" 1 +
        // discharge date 2 form the next row and the reason spans 3. When there was none, only the
        // question row is filled.
        PdfPTable tableInternacao = new PdfPTable(3); //3 Colunas
        adicionarCelulasNaTabela(tableInternacao, 0,
                criarCelulaDescricaoConteudo(consulta.retornaStringSimNao(consulta.getHouveInternacao()), "Houve internação? ", 3, false),
                (consulta.getHouveInternacao()) ? criarCelulaDescricaoConteudo(consulta.retornaStringSimNao(consulta.getInternacaoRelacionada()), "Relacionada à anticoagulação? ", 1, false) : null,
                (consulta.getHouveInternacao()) ? criarCelulaDescricaoConteudo(sdfDate.format(consulta.getDataAltaInternacao()), "Alta ", 2, true) : null,
                (consulta.getHouveInternacao()) ? criarCelulaDescricaoConteudo(consulta.getMotivoInternacao(), "Motivo ", 3, true) : null);
        
        document.add(adicionarTabelaExterna(tableInternacao, "Internação", 100));  
                
        // Rows in the eight-column plan: dose change 8, tablet 3 + weekly dose 5, and the posology
        // label 1 + seven days. These are followed by vitamin K 8, then range change 3 + target 5
        // when both bounds are present, printed as "min a max". Observations span 8 when not null,
        // and the return date spans 8.
        PdfPTable tableConduta = new PdfPTable(8); //8 Colunas
        adicionarCelulasNaTabela(tableConduta, 0, criarCelulaDescricaoConteudo(consulta.retornaStringSimNao(consulta.getAlterarDose()), "Alteração de dose? ", 8, false),
                criarCelulaDescricaoConteudo(consulta.getTipoComprimidoIndicado().getDescricao(), "Tipo do comprimido", 3, true),
                criarCelulaDescricaoConteudo(consulta.getDoseComprimidoSemanalIndicada(), "Dose semanal (mg)", 5, true),
                criarCelulaDescricaoConteudo("", "Posologia (mg)", 1, false),
                criarCelulaDescricaoConteudo(consulta.getPosologiaIndicadaSegunda(), "Seg", 1, true),
                criarCelulaDescricaoConteudo(consulta.getPosologiaIndicadaTerca(), "Ter", 1, true),
                criarCelulaDescricaoConteudo(consulta.getPosologiaIndicadaQuarta(), "Qua", 1, true),
                criarCelulaDescricaoConteudo(consulta.getPosologiaIndicadaQuinta(), "Qui", 1, true),
                criarCelulaDescricaoConteudo(consulta.getPosologiaIndicadaSexta(), "Sex", 1, true),
                criarCelulaDescricaoConteudo(consulta.getPosologiaIndicadaSabado(), "Sab", 1, true),
                criarCelulaDescricaoConteudo(consulta.getPosologiaIndicadaDomingo(), "Dom", 1, true),
                criarCelulaDescricaoConteudo(consulta.retornaStringSimNao(consulta.getAdministracaoVitaminaK()), "Administração de vitamina K? ", 8, false),
                
                criarCelulaDescricaoConteudo(consulta.retornaStringSimNao(consulta.getAlterarFaixa()), "Alteração da faixa terapêutica? ", 3, false),
                (consulta.getAlvoTerapeuticoMin() != null && consulta.getAlvoTerapeuticoMax() != null) ? criarCelulaDescricaoConteudo(consulta.getAlvoTerapeuticoMin().toString() + " a " + consulta.getAlvoTerapeuticoMax().toString(), "Alvo terapêutico", 5, true) : null,
                (consulta.getObservacoesConduta()) != null ? criarCelulaDescricaoConteudo(consulta.getObservacoesConduta(), "Observações ", 8, true) : null,
                criarCelulaDescricaoConteudo(sdfDate.format(consulta.getDataRetorno()), "Data retorno ", 8, true));
        
        document.add(adicionarTabelaExterna(tableConduta, "Plano de cuidados", 100));           
    }

    /**
     * Writes the clinical history: title and history data, then indications, the venous
     * thromboembolism block when one is linked, comorbidities, bleeding risk, thromboembolic risk
     * and past diseases. Bleeding events, thromboembolic events and medications follow, and these
     * three are queried by patient rather than by history. Each list-driven section is skipped
     * when its DAO result is null or empty.
     */
    private void imprimirDadosHistorico() throws DocumentException, DAOException {
        PdfPTable tableTitulo = new PdfPTable(1); //1 Coluna
        adicionarCelulasNaTabela(tableTitulo, 1, criarCelulaTitulo("Ambulatório de Anticoagulação - Histórico Clínico", getFontBold14(), 1, 1));

        // One column, so each cell is its own row: the modification timestamp with seconds, then
        // the target range when both bounds are set.
        PdfPTable tableHistorico = new PdfPTable(1); // 1 Colunas
        adicionarCelulasNaTabela(tableHistorico, 0, criarCelulaDescricaoConteudo(sdfDateTime.format(historico.getDataInclusao()), "Data da modificação", 1, true),
                (historico.getAlvoTerapeuticoMin() != null && historico.getAlvoTerapeuticoMax() != null) ? criarCelulaDescricaoConteudo(historico.getAlvoTerapeuticoMin().toString() + " a " + historico.getAlvoTerapeuticoMax().toString(), "Alvo terapêutico", 1, true) : null);

        document.add(tableTitulo);
        document.add(adicionarTabelaExterna(tableHistorico, "Dados do histórico", 100));
        
        // Each level-1 indication prints in one of three ways. "Other" indications get the
        // history's free text after a colon. Valvulopathy indications get their level-2
        // descriptions, each followed by a space, so A and B give "Desc: A B ". All others print
        // the description alone.
        List<HCIndicacaoNivel1> listaIndicacoesN1 = hCIndicacaoNivel1DAO.consultarPorUltimoHistorico(historico.getId());
        String stringIndicacoesN2 = "";
        Boolean existeValvopatia = false;

        if (listaIndicacoesN1 != null && !listaIndicacoesN1.isEmpty()) {
            PdfPTable tableIndicacoesN1 = new PdfPTable(1); // 1 Colunas

            for (HCIndicacaoNivel1 indicacoesN1 : listaIndicacoesN1) {
                if (indicacoesN1.getIndicacaoNivel1().getUsarOutras() != null && indicacoesN1.getIndicacaoNivel1().getUsarOutras()) {
                    adicionarCelulasNaTabela(tableIndicacoesN1, 0, criarCampoTexto(indicacoesN1.getIndicacaoNivel1().getDescricao() + ": " + historico.getOutraIndicacaoNivel1()));
                } else if (indicacoesN1.getIndicacaoNivel1().getUsarValvulopatia() != null && indicacoesN1.getIndicacaoNivel1().getUsarValvulopatia()) {
                    // Level-2 items are looked up by the id of the HCIndicacaoNivel1 link record.
                    // The accumulated string is reset first, so descriptions from an earlier
                    // valvulopathy indication do not carry over.
                    List<IndicacaoNivel2> listaIndicacoesN2 = hCIndicacaoNivel2DAO.consultarPorHistorico(indicacoesN1.getId());
                    stringIndicacoesN2 = "";

                    for (IndicacaoNivel2 indicacoesN2 : listaIndicacoesN2) {
                        stringIndicacoesN2 = stringIndicacoesN2 + indicacoesN2.getDescricao() + " ";
                    }

                    adicionarCelulasNaTabela(tableIndicacoesN1, 0, criarCampoTexto(indicacoesN1.getIndicacaoNivel1().getDescricao() + ": " + stringIndicacoesN2));
                } else {
                    adicionarCelulasNaTabela(tableIndicacoesN1, 0, criarCampoTexto(indicacoesN1.getIndicacaoNivel1().getDescricao()));
                }
            }

            document.add(adicionarTabelaExterna(tableIndicacoesN1, "Indicação para anticoagulação", 100));
        }

        // The whole venous thromboembolism block runs only when the history links to one. trombo
        // is loaded once by that id and reused for the Villalta total, other thrombophilia text
        // and family history.
        if (historico.getTromboembolismoVenoso() != null) {
            TromboembolismoVenoso trombo = tromboembolismoVenosoDAO.consultarPorId(historico.getTromboembolismoVenoso().getId());
            List<EventoTromboVenoso> listaEventoTrombo = eventoTromboVenosoDAO.consultarPorIdTrombo(historico.getTromboembolismoVenoso().getId());
            
            if (listaEventoTrombo != null && !listaEventoTrombo.isEmpty()) {
                PdfPTable tableTromboPrincipal = new PdfPTable(3); //3 Colunas

                // Each event becomes a one-column subtable nested as a single cell of the
                // three-column grid, so events sit three per row. Contributing factors are joined
                // with trailing spaces. The start and end dates appear only when set, and the
                // in-range answer appears only while anticoagulation is in use.
                for (EventoTromboVenoso evento : listaEventoTrombo) {
                    String fatoresTrombo = "";
                    
                    List<EventoFatorTromboVenoso> listaFatorTrombo = eventoFatorTromboVenosoDAO.consultarPorIdEventoTrombo(evento.getId());
                    
                    if(listaFatorTrombo != null && !listaFatorTrombo.isEmpty()) {
                        for(EventoFatorTromboVenoso fator : listaFatorTrombo) {
                            fatoresTrombo += fator.getFatorTromboVenoso().getDescricao() + " ";
                        }
                    }
                    
                    PdfPTable tableTrombo = new PdfPTable(1); //1 Colunas

                    adicionarCelulasNaTabela(tableTrombo, 0, criarCelulaDescricaoConteudo(evento.getLocalTromboVenoso().getDescricao(), "Local", 1, true),
                                             criarCelulaDescricaoConteudo(sdfDate.format(evento.getDataEvento()), "Data", 1, true),
                                             criarCelulaDescricaoConteudo(evento.getMetodoDiagnostico().getDescricao(), "Método", 1, true),
                                             criarCelulaDescricaoConteudo(evento.getTipoTromboVenoso().getDescricao(), "Tipo", 1, true),
                                             criarCelulaDescricaoConteudo(fatoresTrombo, "Fator", 1, true),
                                             criarCelulaDescricaoConteudo("", "Anticoagulação", 1, true),
                                              (evento.getDataInicioAnti() != null) ? criarCelulaDescricaoConteudo(sdfDate.format(evento.getDataInicioAnti()), "Data início", 1, true) : null,
                                              (evento.getDataTerminoAnti() != null) ? criarCelulaDescricaoConteudo(sdfDate.format(evento.getDataTerminoAnti()), "Data término", 1, true) : null,
                                             criarCelulaDescricaoConteudo(historico.retornaStringSimNao(evento.getEmUsoAnti()), "Em uso", 1, true),
                                              (evento.getEmUsoAnti()) ? criarCelulaDescricaoConteudo(evento.getRespostaFaixaTerapeutica().getDescricao(), "Em faixa terapêutica", 1, true) : null);
                    
                    tableTromboPrincipal.addCell(tableTrombo);
                }
                
                // Pads the last row of the three-column event grid. iText's PdfPTable leaves out a
                // final row that is not complete, so without filler cells the last one or two
                // events would not print. For example, 4 events give 2 fillers, 5 events give 1
                // filler, and 3 events give none.
                int celulasVazias = (3 - listaEventoTrombo.size() % 3) % 3;
                for(int i = 0; i < celulasVazias; i++) {
                    tableTromboPrincipal.addCell(setBorders(new PdfPCell(), 0, 0, 0, 0));
                }

                document.add(adicionarTabelaExterna(tableTromboPrincipal, "Eventos", 100));
            }
            
            // Three header labels, then three cells per Villalta score: category, item and
            // situation. Each group of three fills exactly one row.
            List<TromboembolismoEscalaVillaltaPontuacao> listaEscala = tromboembolismoEscalaVillaltaPontuacaoDAO.consultarPorIdTromboembolismo(historico.getTromboembolismoVenoso().getId());
            
            if (listaEscala != null && !listaEscala.isEmpty()) {
                PdfPTable tableEscala = new PdfPTable(3); //3 Colunas
                adicionarCelulasNaTabela(tableEscala, 0, criarCampoTexto("TIPO"));
                adicionarCelulasNaTabela(tableEscala, 0, criarCampoTexto("CARACTERÍSTICA"));
                adicionarCelulasNaTabela(tableEscala, 0, criarCampoTexto("SITUAÇÃO"));
                
                for(TromboembolismoEscalaVillaltaPontuacao escala : listaEscala) {
                    adicionarCelulasNaTabela(tableEscala, 0, criarCampoTexto(escala.getEscalaVillalta().getCategoriaEscalaVillalta().getDescricao()));
                    adicionarCelulasNaTabela(tableEscala, 0, criarCampoTexto(escala.getEscalaVillalta().getDescricao()));
                    adicionarCelulasNaTabela(tableEscala, 0, criarCampoTexto(escala.getPontuacaoEscalaVillalta().getDescricao()));
                }
                
                // The summary row is score 1 + category 2. It is added only when the stored sum is
                // not zero, so a total of 0 shows no score or category.
                if(trombo.getSomaPontuacaoEscalaVillalta() != 0) {
                    adicionarCelulasNaTabela(tableEscala, 0, criarCelulaDescricaoConteudo(Integer.toString(trombo.getSomaPontuacaoEscalaVillalta()), "Pontuação", 1, true),
                            criarCelulaDescricaoConteudo(trombo.getCategoriaPontuacaoEscalaVillalta(), "Categoria", 2, true));
                }
                
                document.add(adicionarTabelaExterna(tableEscala, "Escala Villalta", 100));
            }
            
            // The table is built unconditionally but added only when there is at least one listed
            // thrombophilia or an "other" text. For example, an empty list with other text prints
            // a table holding only the "Outra(s)" cell.
            List<TromboembolismoTrombofiliaPrimaria> listaTrombofilia = tromboembolismoTrombofiliaPrimariaDAO.consultarPorIdTromboembolismo(historico.getTromboembolismoVenoso().getId());
            
            PdfPTable tableTrombofilia = new PdfPTable(1); //1 Colunas
            
            if(listaTrombofilia != null && !listaTrombofilia.isEmpty()) {
                for(TromboembolismoTrombofiliaPrimaria trombofilia : listaTrombofilia) {
                    adicionarCelulasNaTabela(tableTrombofilia, 0, criarCampoTexto(trombofilia.getTrombofiliaPrimaria().getDescricao()));
                }
            }     
            
            if(trombo.getTrombofiliaPrimariaOutra() != null) {
                adicionarCelulasNaTabela(tableTrombofilia, 0, criarCelulaDescricaoConteudo(trombo.getTrombofiliaPrimariaOutra(), "Outra(s)", 1, true));
            }
            
            if((listaTrombofilia != null && !listaTrombofilia.isEmpty()) || trombo.getTrombofiliaPrimariaOutra() != null) {
                document.add(adicionarTabelaExterna(tableTrombofilia, "Trombofilias primárias conhecidas", 100));
            }
            
            // The two family-history answers sit side by side, one column each.
            PdfPTable tableHistoriaFamiliar = new PdfPTable(2); // 2 Colunas
            adicionarCelulasNaTabela(tableHistoriaFamiliar, 0, criarCelulaDescricaoConteudo(historico.retornaStringSimNao(trombo.getHistoriaFamiliarTBV()), "História familiar (1º grau) para tromboembolismo venoso", 1, true),
                    criarCelulaDescricaoConteudo(historico.retornaStringSimNao(trombo.getHistoriaFamiliarCompGestacional()), "História familiar (1º grau) para complicações gestacionais", 1, true));
            
            document.add(adicionarTabelaExterna(tableHistoriaFamiliar, "História Familiar", 100));
        }
        
        // Comorbidities print in one of three ways: "other" appends the history's free text after
        // a colon, neoplasia appends the chemotherapy or radiotherapy yes/no answer from the
        // history, and any other prints the description only.
        List<Comorbidade> listaComorbidade = hCComorbidadeDAO.consultarPorHistorico(historico.getId());
        
        if(listaComorbidade != null && !listaComorbidade.isEmpty()) {
            PdfPTable tableComorbidade = new PdfPTable(1); // 1 Colunas
            
            for(Comorbidade comorbidade : listaComorbidade) {
                if(comorbidade.getUsarOutras() != null && comorbidade.getUsarOutras()) {
                    adicionarCelulasNaTabela(tableComorbidade, 0, criarCampoTexto(comorbidade.getDescricao() + ": " + historico.getOutraComorbidade()));
                } else if(comorbidade.getUsarNeoplasia() != null && comorbidade.getUsarNeoplasia()) {
                    adicionarCelulasNaTabela(tableComorbidade, 0, criarCampoTexto(comorbidade.getDescricao() + " - Em quimioterapia/radioterapia? " + historico.retornaStringSimNao(historico.getEmQTRadio())));
                } else {
                    adicionarCelulasNaTabela(tableComorbidade, 0, criarCampoTexto(comorbidade.getDescricao()));
                }
            }
            
            document.add(adicionarTabelaExterna(tableComorbidade, "Comorbidade", 100));
        }
        
        // After one row per risk factor, the stored score and the category description take a row
        // each in this one-column table. The category is resolved from the id held on the history.
        List<RiscoHemorragico> listaRiscoHemorragico = hCRiscoHemorragicoDAO.consultarPorHistorico(historico.getId());
        
        if(listaRiscoHemorragico != null && !listaRiscoHemorragico.isEmpty()) {
            PdfPTable tableRiscoHemorragico = new PdfPTable(1); // 1 Colunas
            
            for(RiscoHemorragico riscoHemorragico : listaRiscoHemorragico) {
                adicionarCelulasNaTabela(tableRiscoHemorragico, 0, criarCampoTexto(riscoHemorragico.getDescricao()));
            }
            
            CategoriaRiscoHemorragico categoriaRiscoHemorragico = categoriaRiscoHemorragicoDAO.consultarPorId(historico.getCategoriaRiscoHemorragico());

            adicionarCelulasNaTabela(tableRiscoHemorragico, 0, criarCelulaDescricaoConteudo(Integer.toString(historico.getSomatorioRiscoHemorragico()), "Pontuação", 1, true),
                    criarCelulaDescricaoConteudo(categoriaRiscoHemorragico.getDescricao(), "Categoria", 1, true));
            
            document.add(adicionarTabelaExterna(tableRiscoHemorragico, "Risco hemorrágico", 100));
        }
        
        // Both category ids are looked up whenever the list is non-empty. The "Categoria alterada"
        // cell is added only when the two ids differ under Objects.equals, which treats two nulls
        // as equal.
        List<RiscoTromboembolico> listaRiscoTromboembolicos = hCRiscoTromboembolicoDAO.consultarPorHistorico2(historico.getId());
        
        if(listaRiscoTromboembolicos != null && !listaRiscoTromboembolicos.isEmpty()) {
            PdfPTable tableRiscoTromboembolico = new PdfPTable(1); // 1 Colunas
            
            for(RiscoTromboembolico riscoTromboembolico : listaRiscoTromboembolicos) {
                adicionarCelulasNaTabela(tableRiscoTromboembolico, 0, criarCampoTexto(riscoTromboembolico.getDescricao()));
            }
            
            UUID uuidTrombo = historico.getCategoriaRiscoTromboembolico();  
            UUID uuidTromboAlterada = historico.getCategoriaRiscoTromboembolicoGeral();
            
            CategoriaRiscoTromboembolico categoriaRiscoTromboembolico = categoriaRiscoTromboembolicoDAO.consultarPorId(uuidTrombo);  

            CategoriaRiscoTromboembolico categoriaRiscoTromboembolicoAlterada = categoriaRiscoTromboembolicoDAO.consultarPorId(uuidTromboAlterada);  
            
            adicionarCelulasNaTabela(tableRiscoTromboembolico, 0, criarCelulaDescricaoConteudo(Integer.toString(historico.getSomatorioRiscoTromboembolico()), "Pontuação", 1, true),
                    criarCelulaDescricaoConteudo(categoriaRiscoTromboembolico.getDescricao(), "Categoria", 1, true),
                    (!Objects.equals(historico.getCategoriaRiscoTromboembolico(), historico.getCategoriaRiscoTromboembolicoGeral())) ? criarCelulaDescricaoConteudo(categoriaRiscoTromboembolicoAlterada.getDescricao(), "Categoria alterada", 1, true) : null);
            
            document.add(adicionarTabelaExterna(tableRiscoTromboembolico, "Risco tromboembólico", 100));
        }
        
        List<DoencaHistoriaPregressa> listaDoenca = hCDoencaDAO.consultarPorHistorico(historico.getId());
        
        if(listaDoenca != null && !listaDoenca.isEmpty()) {
            PdfPTable tableDoenca = new PdfPTable(1); // 1 Colunas
            
            for(DoencaHistoriaPregressa doenca : listaDoenca) {
                if(doenca.getUsarOutras() != null && doenca.getUsarOutras()) {
                    adicionarCelulasNaTabela(tableDoenca, 0, criarCampoTexto(doenca.getDescricao() + ": " + historico.getOutraDoencaHistoriaPregressa()));
                } else {
                    adicionarCelulasNaTabela(tableDoenca, 0, criarCampoTexto(doenca.getDescricao()));
                }
            }
            
            document.add(adicionarTabelaExterna(tableDoenca, "História pregressa", 100));
        }

        // Bleeding events here cover the whole patient, not just this history. The last column
        // uses the event's own text for the anticoagulation relation instead of a yes/no helper.
        List<EventoHemorragico> listaEventoHemorragico = eventoHemorragicoDAO.listarPorPaciente(historico.getPaciente().getId());
        if (listaEventoHemorragico != null && !listaEventoHemorragico.isEmpty()) {
            PdfPTable tableEventoHemorragico = new PdfPTable(6);
            adicionarCelulasNaTabela(tableEventoHemorragico, 0, criarCampoTexto("DATA"),
                    criarCampoTexto("SÍTIO/TIPO"),
                    criarCampoTexto("CAUSA"),
                    criarCampoTexto("GRAVIDADE"),
                    criarCampoTexto("CONDUTA"),
                    criarCampoTexto("RELACIONADO À ACO"));

            for (EventoHemorragico eventoHemorragico : listaEventoHemorragico) {
                String condutas = eventoHemorragicoDAO.retornaCondutasEvento(eventoHemorragico);

                adicionarCelulasNaTabela(tableEventoHemorragico, 0, criarCampoTexto(sdfDate.format(eventoHemorragico.getDataEvento())),
                        criarCampoTexto(eventoHemorragico.getTipoSangramentoEventoHemorragico().getDescricao()),
                        criarCampoTexto(eventoHemorragico.getCausaEventoHemorragico().getDescricao()),
                        criarCampoTexto(eventoHemorragico.getGravidadeEventoHemorragico().getDescricao()),
                        criarCampoTexto(condutas),
                        criarCampoTexto(eventoHemorragico.getStringRelacionadoAnticoagulacao()));
            }

            document.add(adicionarTabelaExterna(tableEventoHemorragico, "Eventos hemorrágicos", 100));
        }

        // Thromboembolic events are also queried for the whole patient, with the same four columns
        // as on the consultation sheet.
        List<EventoTromboembolico> listaEventoTromboembolico = eventoTromboembolicoDAO.listarPorPaciente(historico.getPaciente().getId());
        if (listaEventoTromboembolico != null && !listaEventoTromboembolico.isEmpty()) {
            PdfPTable tableEventoTromboembolico = new PdfPTable(4);
            adicionarCelulasNaTabela(tableEventoTromboembolico, 0, criarCampoTexto("DATA"),
                    criarCampoTexto("SÍTIO/TIPO"),
                    criarCampoTexto("CONDUTA"),
                    criarCampoTexto("EM FAIXA TERAPÊUTICA"));

            for (EventoTromboembolico eventoTromboembolico : listaEventoTromboembolico) {
                adicionarCelulasNaTabela(tableEventoTromboembolico, 0, criarCampoTexto(sdfDate.format(eventoTromboembolico.getDataEvento())),
                        criarCampoTexto(eventoTromboembolico.getTipoEventoTrombo().getDescricao()),
                        criarCampoTexto(eventoTromboembolico.getCondutaEventoTrombo().getDescricao()),
                        criarCampoTexto(eventoTromboembolico.getRespostaFaixaTerapeutica().getDescricao()));
            }

            document.add(adicionarTabelaExterna(tableEventoTromboembolico, "Eventos tromboembólicos", 100));
        }
        
        // Shows every medication recorded for the patient, using the same seven columns and blank
        // end-date rule as the consultation sheet.
        List<MedicamentoUso> listaMedicamentos = medicamentoUsoDAO.listarMedicamentosPorPaciente(historico.getPaciente().getId());
        if (listaMedicamentos != null && !listaMedicamentos.isEmpty()) {
            PdfPTable tableMedicamentos = new PdfPTable(7);
            adicionarCelulasNaTabela(tableMedicamentos, 0, criarCampoTexto("FÁRMACO"),
                    criarCampoTexto("MUDANÇA"),
                    criarCampoTexto("DOSAGEM"),
                    criarCampoTexto("COMP. DIÁRIOS"),
                    criarCampoTexto("DATA INÍCIO"),
                    criarCampoTexto("DATA TÉRMINO"),
                    criarCampoTexto("SITUAÇÃO"));

            for (MedicamentoUso medicamentoUso : listaMedicamentos) {
                adicionarCelulasNaTabela(tableMedicamentos, 0, criarCampoTexto(medicamentoUso.getMedicamento().getDescricao(), 30),
                        criarCampoTexto(medicamentoUso.getTipoAlteracaoMedicamento().getDescricao(), 15),
                        criarCampoTexto(medicamentoUso.getDosagem(), 5),
                        criarCampoTexto(medicamentoUso.getCompDiarios(), 5),
                        criarCampoTexto(sdfDate.format(medicamentoUso.getDataInicioUso()), 15),
                        (medicamentoUso.getDataTerminoUso() != null) ? criarCampoTexto(sdfDate.format(medicamentoUso.getDataTerminoUso()), 15) : criarCampoTexto(""),
                        criarCampoTexto(medicamentoUso.getSituacaoUsoMedicamento().getDescricao(), 15));
            }

            document.add(adicionarTabelaExterna(tableMedicamentos, "Medicamentos", 100));
        }
    }

    /**
     * The choice of header depends only on whether paciente is set. The patient branch puts the
     * logo cell beside a bordered cell that spans four columns and holds a four-column inner
     * table. Its rows add up to four: name 2 + birth 1 + age 1, mother 2 + CNS 1 + sex 1,
     * birthplace 2 + CNS 1 + CPF 1. The report branch shows two centered titles in an unbordered
     * cell.
     */
    @Override
    protected void desenharCabecalho(PdfWriter writerLocal, Document documentLocal) throws BadElementException, IOException, DocumentException {

        if (this.paciente != null) {
            // Age is measured against the consultation date only for a saved consultation, one
            // whose id is not null. Otherwise null is passed to calculaIdade.
            Date dataCriacaoDocumento = null;
            if (this.consulta != null && this.consulta.getId() != null) {
                dataCriacaoDocumento = this.consulta.getDataConsulta();
            } else {
                dataCriacaoDocumento = null;
            }
            this.logo = this.getImageLogo();
            //tabela principal dados paciente
            PdfPTable table = new PdfPTable(5);
            table.addCell(criarCelulaLogo(this.logo, 0, 0, 0, 0, 3, 1));
            //tabela interna
            PdfPTable tableIntern = new PdfPTable(4);
            adicionarCelulasNaTabela(tableIntern, 1, criarCelulaTitulo("Hospital das Clínicas da UFMG - Aplicativo de Anticoagulação", getFontBold10(), 1, 8));
            adicionarCelulasNaTabela(tableIntern, 0, criarCelulaDescricaoConteudo(this.paciente.getNome(), "Nome", 2, true));
            adicionarCelulasNaTabela(tableIntern, 0, criarCelulaDescricaoConteudo(sdfDate.format(this.paciente.getDataNascimento()), "Nascimento", 1, true));
            adicionarCelulasNaTabela(tableIntern, 0, criarCelulaDescricaoConteudo(
                    Integer.toString(paciente.calculaIdade(paciente.getDataNascimento(), dataCriacaoDocumento)), "Idade", 1, true));
            adicionarCelulasNaTabela(tableIntern, 0, criarCelulaDescricaoConteudo(this.paciente.getNomeMae(), "Mãe", 2, true));
            adicionarCelulasNaTabela(tableIntern, 0, criarCelulaDescricaoConteudo((this.paciente.getCns() != null) ? Long.toString(this.paciente.getCns()) : "", "CNS", 1, true));
            adicionarCelulasNaTabela(tableIntern, 0, criarCelulaDescricaoConteudo(this.paciente.retornaStringSexo(), "Sexo", 1, true));
            adicionarCelulasNaTabela(tableIntern, 0, criarCelulaDescricaoConteudo(this.paciente.getNaturalidade(), "Naturalidade", 2, true));
            adicionarCelulasNaTabela(tableIntern, 0, criarCelulaDescricaoConteudo((null != null) ? Long.toString(this.paciente.getCns()) : null, "CNS", 1, true));
            adicionarCelulasNaTabela(tableIntern, 0, criarCelulaDescricaoConteudo(this.paciente.getCpf(), "CPF", 1, true));

            PdfPCell cell1 = new PdfPCell(tableIntern);
            cell1.setColspan(4);
            table.addCell(setBorders(cell1, 0.5d, 0.5d, 0.5d, 0.5d));

            table.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.setWidthPercentage(100);
            documentLocal.add(table);
        } else {
            //tabela principal dados relatório
            this.logo = this.getImageLogo();
            PdfPTable table = new PdfPTable(5);
            table.addCell(criarCelulaLogo(this.logo, 0, 0, 0, 0, 3, 1));
            //tabela interna
            PdfPTable tableIntern = new PdfPTable(4);
            adicionarCelulasNaTabela(tableIntern, 1, criarCelulaTitulo("Ambulatório de Anticoagulação", getFontBold14(), 1, 8));
            adicionarCelulasNaTabela(tableIntern, 1, criarCelulaTitulo("RELATÓRIO", getFontBold12(), 1, 8));
            PdfPCell cell1 = new PdfPCell(tableIntern);
            cell1.setColspan(4);
            table.addCell(setBorders(cell1, 0, 0, 0, 0));
            table.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.setWidthPercentage(100);
            documentLocal.add(table);
        }
    }

    /**
     * The footer is drawn only when a consultation, history or patient is set. The document number
     * follows this precedence: saved consultation, then saved history, then saved patient. The
     * signer id comes from the consultation's or history's inclusion user, or for a patient from
     * the last alteration user, falling back to the inclusion user.
     */
    @Override
    protected void desenharRodape(PdfWriter writerLocal, Document documentLocal) throws IOException, DocumentException {
        //Data atual
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat out = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date date = new Date();
        calendar.setTime(date);
        Rectangle rect = documentLocal.getPageSize();

        if ((this.consulta != null) || (this.historico != null) || (this.paciente != null)) {
            String numeroDoc = "";
            String nomeProfissional = "";
            Long idProfissional = 0L;
            String conselho = "";
            String conselhoUF = "";
            String conselhoEmissor = "";

            if (this.consulta != null && this.consulta.getId() != null) {
                numeroDoc = "Consulta: " + this.consulta.getId();
                idProfissional = this.consulta.getUsuarioInclusao();
            } else if (this.historico != null && this.historico.getId() != null) {
                numeroDoc = "Histórico: " + this.historico.getId();
                idProfissional = this.historico.getUsuarioInclusao();
            } else if (this.paciente != null && this.paciente.getId() != null) {
                numeroDoc = "Paciente: " + this.paciente.getId();
                if (this.paciente.getUsuarioAlteracao() != null) {
                    idProfissional = this.paciente.getUsuarioAlteracao();
                } else {
                    idProfissional = this.paciente.getUsuarioInclusao();
                }
            }
            // The same id is used for both the person and the professional record. A DAOException
            // is logged and the footer is still drawn with whatever text was set before the
            // failure.
            if (idProfissional != null) {
                try {
                    this.pessoa = pessoaDAO.consultarPorId(idProfissional);
                    this.profissional = profissionalDAO.consultarPorId(idProfissional);
                    if (this.pessoa != null) {
                        nomeProfissional = pessoa.getNome();
                    } else {
                        nomeProfissional = "Não encontrado";
                    }
                    if (this.profissional != null) {
                        conselho = profissional.getDocClasse();
                        conselhoUF = profissional.getDocUf();
                        conselhoEmissor = profissional.getDocEmissor();
                    }
                    // A non-null UF gets a trailing hyphen, so emissor "AB", UF "MG" and class
                    // "123" print as "ABMG-123" before " - " and the name.
                    if (conselhoUF == null) {
                        conselhoUF = "";
                    } else {
                        conselhoUF = conselhoUF + "-";
                    }
                    if (conselhoEmissor == null) {
                        conselhoEmissor = "";
                    }
                } catch (DAOException ex) {
                    Logger.getLogger(PDFAnticoagulacao.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else {
                nomeProfissional = "Não encontrado";
            }
            //tabela principal assinatura
            PdfPTable table = new PdfPTable(1);
            // Three rows: a blank signature line, the council and name line, and the document
            // number with the print time taken from the current clock.
            table.getDefaultCell().setBorder(0);
            table.addCell(criarCelulaFraseSemBorda("____________________________________________", getFontItalic9(), 1));
            table.addCell(criarCelulaFraseSemBorda(conselhoEmissor + "" + conselhoUF + conselho + " - " + nomeProfissional, getFontItalic9(), 1));
            table.addCell(criarCelulaFrase(numeroDoc + " - Impresso gerado em " + out.format(calendar.getTime()), getFontItalic9(), Element.ALIGN_LEFT));

            // PdfPTable needs a total width before writeSelectedRows can place it absolutely. Rows
            // 0 to -1 mean all rows, drawn on the page's direct content with the left edge at x 20
            // and the top at y 60 points from the bottom, outside the normal document flow.
            table.setTotalWidth(rect.getWidth() - (documentLocal.leftMargin() + documentLocal.rightMargin()));
            table.writeSelectedRows(0, -1, 20, 60, writerLocal.getDirectContent());
        }
    }

    /**
     * The page count is fixed at 1 whatever the length of the content.
     */
    @Override
    public void calcularQuantidadePaginas() throws IOException {
        this.totalPaginas = 1;
    }

    /**
     * A null value gives a cell with empty content and an empty label that still takes the
     * requested colspan. Otherwise the value is printed with Double.toString, so 2.5 shows as
     * "2.5".
     */
    @Override
    public PdfPCell criarCelulaDescricaoConteudo(Double conteudo, String label, int colspan, boolean usarDoisPontos) {
        if (conteudo == null) {
            return super.criarCelulaDescricaoConteudo("", "", colspan, false);
        }
        return super.criarCelulaDescricaoConteudo(Double.toString(conteudo), label, colspan, usarDoisPontos);
    }

    /**
     * A null value becomes an empty text cell, and other values use Double.toString.
     */
    @Override
    public PdfPCell criarCampoTexto(Double conteudo) throws DocumentException {
        if (conteudo == null) {
            return super.criarCampoTexto("");
        }
        return super.criarCampoTexto(Double.toString(conteudo));
    }

    /**
     * Used by the target-range report for RNI and bounds, so a missing value prints as an empty
     * cell instead of failing.
     */
    @Override
    public PdfPCell criarCampoTexto(Double conteudo, int totalWidth) throws DocumentException {
        if (conteudo == null) {
            return super.criarCampoTexto("");
        }
        return super.criarCampoTexto(Double.toString(conteudo), totalWidth);
    }
    
    /**
     * The DAO is queried only when listaConsulta is null, so an empty list that is passed in
     * prints as empty. The column widths are relative; 10+20+40+15+15 = 100, so each is a share of
     * the table width. Rows are numbered from 1 by cont. With no data, one row of five blank cells
     * is printed instead of the header and rows.
     */
    private void imprimirRelatorioConsultasDia(Date dataRetorno, Date dataConsulta, List<Consulta> listaConsulta) throws DocumentException, DAOException {
        PdfPTable tableTitulo = new PdfPTable(1); // 1 Coluna
        adicionarCelulasNaTabela(tableTitulo, 1, criarCelulaTitulo("Consultas/Dia", getFontBold10(), 1, 1));
        
        PdfPTable tableConsulta = new PdfPTable(5); // 5 Colunas
        
        tableConsulta.setWidths(new float[]{10, 20, 40, 15, 15});
        
        if(listaConsulta == null) {
            listaConsulta = consultaDAO.consultarPorDataConsultaRetorno(dataRetorno, dataConsulta);
        }
        
        if(listaConsulta != null && !listaConsulta.isEmpty()) {
            adicionarCelulasNaTabela(tableConsulta, 0, criarCampoTexto("#", 10),
                    criarCampoTexto("PRONTUÁRIO", 20),
                    criarCampoTexto("PACIENTE", 40),
                    criarCampoTexto("DATA CONSULTA", 15),
                    criarCampoTexto("DATA RETORNO", 15));
            
            int cont = 0;
            
            for(Consulta consulta : listaConsulta) {
                PdfPCell[] cells = new PdfPCell[5];
                
                cont++;
                
                cells[0] = criarCampoTexto(String.valueOf(cont), 5);
                // The PRONTUÁRIO column uses getProntuario, as in the other reports, and prints
                // an empty cell when it is null.
                cells[1] = criarCampoTexto((consulta.getPaciente().getProntuario() != null) ? String.valueOf(consulta.getPaciente().getProntuario()) : "", 25);
                cells[2] = criarCampoTexto(consulta.getPaciente().getNome(), 40);
                cells[3] = criarCampoTexto(sdfDate.format(consulta.getDataConsulta()), 15);
                cells[4] = criarCampoTexto(sdfDate.format(consulta.getDataRetorno()), 15);
                
                adicionarCelulasNaTabela(tableConsulta, 0, cells);
            }
        } else {
            adicionarCelulasNaTabela(tableConsulta, 0, criarCampoTexto("", 10),
                    criarCampoTexto("", 20),
                    criarCampoTexto("", 40),
                    criarCampoTexto("", 20),
                    criarCampoTexto("", 20));
        }
        
        document.add(tableTitulo);
        document.add(tableConsulta);
    }

    /**
     * Unlike the daily report, an empty list also triggers the DAO query, which is passed 0, 0 and
     * objeto. RNI, maximum and minimum go through the Double overloads, so missing values print
     * blank. The maximum column comes before the minimum.
     */
    private void imprimirRelatorioAlvoTerapeutico(Consulta objeto, List<Consulta> listaConsulta) throws DocumentException, DAOException {
        PdfPTable tableTitulo = new PdfPTable(1); // 1 Coluna
        adicionarCelulasNaTabela(tableTitulo, 1, criarCelulaTitulo("Alvo terapêutico da RNI fora da faixa", getFontBold10(), 1, 1));
        
        PdfPTable tableConsulta = new PdfPTable(7); // 7 Colunas
        
        tableConsulta.setWidths(new float[]{10, 15, 30, 15, 10, 10, 10});
        
        if(listaConsulta == null || listaConsulta.isEmpty()) {
            listaConsulta = consultaDAO.consultarPacientesAlvoTerapeutico(0, 0, objeto);
        }
        
        if(listaConsulta != null && !listaConsulta.isEmpty()) {
            adicionarCelulasNaTabela(tableConsulta, 0, criarCampoTexto("#", 10),
                    criarCampoTexto("PRONTUÁRIO", 15),
                    criarCampoTexto("PACIENTE", 30),
                    criarCampoTexto("DATA CONSULTA", 15),
                    criarCampoTexto("RNI", 10),
                    criarCampoTexto("Máximo", 10),
                    criarCampoTexto("Mínimo", 10));
            
            int cont = 0;
                    
            for(Consulta consulta : listaConsulta) {
                PdfPCell[] cells = new PdfPCell[7];
                
                cont++;
                
                cells[0] = criarCampoTexto(String.valueOf(cont), 10);
                cells[1] = criarCampoTexto((consulta.getPaciente().getProntuario()!= null) ? String.valueOf(consulta.getPaciente().getProntuario()) : "", 15);
                cells[2] = criarCampoTexto(consulta.getPaciente().getNome(), 30);
                cells[3] = criarCampoTexto(sdfDate.format(consulta.getDataConsulta()), 15);
                cells[4] = criarCampoTexto(consulta.getValorRNI(), 10);
                cells[5] = criarCampoTexto(consulta.getAlvoTerapeuticoMax(), 10);
                cells[6] = criarCampoTexto(consulta.getAlvoTerapeuticoMin(), 10);
                
                adicionarCelulasNaTabela(tableConsulta, 0, cells);
            }
        } else {
            adicionarCelulasNaTabela(tableConsulta, 0, criarCampoTexto("", 10),
                    criarCampoTexto("", 20),
                    criarCampoTexto("", 30),
                    criarCampoTexto("", 10),
                    criarCampoTexto("", 10),
                    criarCampoTexto("", 10),
                    criarCampoTexto("", 10));
        }
        
        document.add(tableTitulo);
        document.add(tableConsulta);
    }

    /**
     * The DAO fallback runs when the list is null or empty, as in the target-range report. Each
     * row holds the running number, record number, name, consultation date and return date. With
     * no data, one row of five blank cells is printed.
     */
    private void imprimirRelatorioRetornoAgendado(Consulta objeto, List<Consulta> listaConsulta) throws DocumentException, DAOException {
        PdfPTable tableTitulo = new PdfPTable(1); // 1 Coluna
        adicionarCelulasNaTabela(tableTitulo, 1, criarCelulaTitulo("Pacientes sem retorno", getFontBold10(), 1, 1));
        
        PdfPTable tableConsulta = new PdfPTable(5); // 5 Colunas
        
        tableConsulta.setWidths(new float[]{10, 15, 45, 20, 20});
        
        if(listaConsulta == null || listaConsulta.isEmpty()) {
            listaConsulta = consultaDAO.consultarPacientesSemRetorno(0, 0, objeto);
        }
        
        if(listaConsulta != null && !listaConsulta.isEmpty()) {
            adicionarCelulasNaTabela(tableConsulta, 0, criarCampoTexto("#", 10),
                    criarCampoTexto("PRONTUÁRIO", 20),
                    criarCampoTexto("PACIENTE", 40),
                    criarCampoTexto("DATA CONSULTA", 15),
                    criarCampoTexto("DATA RETORNO", 15));
            
            int cont = 0;
            
            for(Consulta consulta : listaConsulta) {
                PdfPCell[] cells = new PdfPCell[5];
                
                cont++;
                
                cells[0] = criarCampoTexto(String.valueOf(cont), 10);
                cells[1] = criarCampoTexto((consulta.getPaciente().getProntuario() != null) ? String.valueOf(consulta.getPaciente().getProntuario()) : "", 25);
                cells[2] = criarCampoTexto(consulta.getPaciente().getNome(), 40);
                cells[3] = criarCampoTexto(sdfDate.format(consulta.getDataConsulta()), 15);
                cells[4] = criarCampoTexto(sdfDate.format(consulta.getDataRetorno()), 15);
                
                adicionarCelulasNaTabela(tableConsulta, 0, cells);
            }
        } else {
            adicionarCelulasNaTabela(tableConsulta, 0, criarCampoTexto("", 10),
                    criarCampoTexto("", 25),
                    criarCampoTexto("", 40),
                    criarCampoTexto("", 15),
                    criarCampoTexto("", 15));
        }
        
        document.add(tableTitulo);
        document.add(tableConsulta);
    }

    /**
     * The list is printed as given, numbered from 1. Under four relative widths (10:15:45:20),
     * each row shows the record number, name and percentage of days within range.
     */
    private void imprimirRelatorioTtr(List<PacienteTtr> listaConsulta) throws DocumentException, DAOException {
        PdfPTable tableTitulo = new PdfPTable(1); // 1 Coluna
        adicionarCelulasNaTabela(tableTitulo, 1, criarCelulaTitulo("TTR", getFontBold10(), 1, 1));
        
        PdfPTable tableConsulta = new PdfPTable(4); // 4 Colunas
        
        tableConsulta.setWidths(new float[]{10, 15, 45, 20});
        
        if(listaConsulta != null && !listaConsulta.isEmpty()) {
            int cont = 0;
            adicionarCelulasNaTabela(tableConsulta, 0, criarCampoTexto("#", 10),
                    criarCampoTexto("PRONTUÁRIO", 30),
                    criarCampoTexto("PACIENTE", 40),
                    criarCampoTexto("% DIAS DENTRO DA FAIXA", 20));
            
            for(PacienteTtr consulta : listaConsulta) {
                PdfPCell[] cells = new PdfPCell[4];
                
                cont++;
                
                cells[0] = criarCampoTexto(String.valueOf(cont), 10);
                cells[1] = criarCampoTexto((consulta.getPaciente().getProntuario() != null) ?  String.valueOf(consulta.getPaciente().getProntuario()) : "", 30);
                cells[2] = criarCampoTexto(consulta.getPaciente().getNome(), 40);
                // getPorcTotalDiasDentro is scaled by 100 and shown with two decimals, so 0.8234
                // gives "82.34%". String.format uses the default locale, and under a Portuguese
                // locale the separator is a comma ("82,34%"). A patient without TTR gets an empty cell.
                cells[3] = criarCampoTexto(consulta.getTtr().getPorcTotalDiasDentro() == null ? "" : String.format("%.2f", consulta.getTtr().getPorcTotalDiasDentro() * 100.0) + "%", 20);
                
                adicionarCelulasNaTabela(tableConsulta, 0, cells);
            }
        } else {
            adicionarCelulasNaTabela(tableConsulta, 0, criarCampoTexto("", 10),
                    criarCampoTexto("", 30),
                    criarCampoTexto("", 40),
                    criarCampoTexto("", 20));
        }
        
        document.add(tableTitulo);
        document.add(tableConsulta);
    }
}
