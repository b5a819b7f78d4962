/*
 * Works out what share of time a patient's RNI stayed inside the historic target range, and builds
 * the data a chart needs. calcularTTR reads the historic targets from the session's
 * historicoClinicoBean and loads the patient's consultations through ConsultaDAO. It then walks
 * them in list order and builds one CalculoTTR row per consultation, and each row depends on the
 * row before it. Results are kept in session fields: the rows, the day and exam totals, and the
 * chart lists. retornaListaDatasRNI and retornaListaValoresRNI rebuild two of those chart lists
 * and rely on calcularTTR having run first.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ConsultaDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.CalculoTTR;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.PostConstruct;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.ocpsoft.rewrite.el.ELBeanName;
import org.primefaces.context.RequestContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope keeps totals and chart lists between requests of one user, and every call to
 * calcularTTR overwrites them.
 */
@Scope("session")
@Component("calculoTTRBean")
@ELBeanName("calculoTTRBean")
public class CalculoTTRBean implements Serializable {

    /**
     * Stays null until calcularTTR reaches the DAO query, so both retorna methods return null
     * before that.
     */
    private List<Consulta> listaConsultas;
    /**
     * Holds one row per consultation in the same order as listaConsultas. The loop reads row idx -
     * 1 to get the previous RNI category, so the two lists must stay index-aligned.
     */
    private List<CalculoTTR> listaCalculoTTR;
    /**
     * Chart series. Dates are wrapped in single quotes, and the TTR series hold percentages from 0
     * to 100 rather than fractions.
     */
    private List<String> graficoListaDatasRNI;
    private List<String> graficoListaDatasTTR;
    private List<Double> graficoListaValoresRNI;
    private List<Double> graficoListaValoresTTR;
    private List<Double> graficoListaValoresTTRTotal;
    /**
     * Running sum over consecutive gaps. somaDiasDentro can be fractional because each gap adds
     * its in-range fraction times its length.
     */
    private Double somaDias;
    private Double somaDiasDentro;
    private Double porcDiasDentro;
    /**
     * Total exam count, set once to the list size before the loop rather than growing per row.
     */
    private Double somaExames;
    private Double somaExamesDentro;
    private Double porcExamesDentro;
    private Double alvoMinimoHistorico;
    private Double alvoMaximoHistorico;
    /**
     * Months back from now used as the query window. Zero means no window, and both bounds passed
     * to the DAO stay null.
     */
    private int peridiocidade;
    /**
     * Created by calcularTTR, and the retorna methods format with it.
     */
    private SimpleDateFormat sdfDate;
    @Autowired
    private ConsultaDAO consultaDAO;

    /**
     * Left empty: all state is built by calcularTTR, which resets it through iniciarObj first.
     */
    @PostConstruct
    public void init() {

    }

    /**
     * Resets every total to zero and every output list to a new empty list, so a new calculation
     * never mixes with the previous one. listaConsultas stays null until the DAO call.
     */
    public void iniciarObj() {
        setListaConsultas(null);
        setListaCalculoTTR(null);
        setGraficoListaDatasRNI(null);
        setGraficoListaValoresRNI(null);
        setGraficoListaValoresTTR(null);
        setGraficoListaDatasTTR(null);
        setGraficoListaValoresTTRTotal(null);
        setSomaDias(0.0);
        setSomaDiasDentro(0.0);
        setPorcDiasDentro(0.0);
        setSomaExames(0.0);
        setSomaExamesDentro(0.0);
        setPorcExamesDentro(0.0);
        setAlvoMinimoHistorico(0.0);
        setAlvoMaximoHistorico(0.0);

        listaCalculoTTR = new ArrayList<>();
        graficoListaDatasRNI = new ArrayList<>();
        graficoListaValoresRNI = new ArrayList<>();
        graficoListaValoresTTR = new ArrayList<>();
        graficoListaDatasTTR = new ArrayList<>();
        graficoListaValoresTTRTotal = new ArrayList<>();

    }

    public void calcularTTR() throws DAOException {
        iniciarObj();

        Date dataInicio = null, dataFim = null;

        sdfDate = new SimpleDateFormat("dd/MM/yy");

        HistoricoClinicoBean historicoClinicoBean = BaseBean.carregarBean("historicoClinicoBean", HistoricoClinicoBean.class);

        // Both historic bounds are required because every row is classified against them. If
        // either is missing, only the warning is shown and the lists stay empty.
        if (historicoClinicoBean.getObjeto().getAlvoTerapeuticoMin() != null && historicoClinicoBean.getObjeto().getAlvoTerapeuticoMax() != null) {

            setAlvoMinimoHistorico(historicoClinicoBean.getObjeto().getAlvoTerapeuticoMin());
            setAlvoMaximoHistorico(historicoClinicoBean.getObjeto().getAlvoTerapeuticoMax());

            if (getPeridiocidade() != 0) {
                Date dataAtual = new Date();

                Calendar c = Calendar.getInstance();
                c.setTime(dataAtual);
                // Example: peridiocidade 6 puts the start six months before now, and the end is
                // the current instant.
                c.add(Calendar.MONTH, -getPeridiocidade());
                dataInicio = c.getTime();
                dataFim = dataAtual;
            }

            // The patient id is read from the session as text. A value that is not a UUID makes
            // fromString throw IllegalArgumentException.
            UUID idPaciente = UUID.fromString(BaseBean.retornarObjSessao("idPaciente").toString());
            setListaConsultas(consultaDAO.consultarPorPeriodoRNI(dataInicio, dataFim, idPaciente));
            if (getListaConsultas().size() > 0) {

                Consulta consultaAnterior = null;

                int diferencaDias = 0;
                // Fixed denominator: with 4 exams and only the first one in range, the first row
                // already shows 0.25.
                somaExames = (double) getListaConsultas().size();
                Long cont = 0l;
                for (final Consulta consulta : listaConsultas) {
                    cont++;
                    CalculoTTR calculoTTR = new CalculoTTR();
                    calculoTTR.setNumeroConsulta(cont);

                    // Alvos da consulta
                    calculoTTR.setAlvoMinimoConsulta(consulta.getAlvoTerapeuticoMin());
                    calculoTTR.setAlvoMaximoConsulta(consulta.getAlvoTerapeuticoMax());

                    // Alvos históricos
                    calculoTTR.setAlvoMinimoHistorico(historicoClinicoBean.getObjeto().getAlvoTerapeuticoMin());
                    calculoTTR.setAlvoMaximoHistorico(historicoClinicoBean.getObjeto().getAlvoTerapeuticoMax());

                    // RNI e data do RNI da consulta
                    calculoTTR.setDataConsulta(consulta.getDataConsulta());
                    calculoTTR.setDataRNI(consulta.getDataRNI());
                    calculoTTR.setValorRNI(consulta.getValorRNI());

                    // Row 0 has no predecessor, so it gets no gap, no scenario and no in-range
                    // days.
                    int idx = listaConsultas.indexOf(consulta);
                    // Cálculo da diferença de dias entre consultas
                    if (idx > 0) {
                        consultaAnterior = listaConsultas.get(idx - 1);

                        DateTime dataAtual = new DateTime(consulta.getDataRNI());
                        DateTime dataAnterior = new DateTime(consultaAnterior.getDataRNI());
                        // Counts whole days between the previous and current RNI dates. A gap of
                        // zero or less is treated as no change: the RNI difference is 0 and the
                        // previous category is empty.
                        diferencaDias = Days.daysBetween(dataAnterior, dataAtual).getDays();
                        calculoTTR.setDiferencaDias(diferencaDias);

                        if (diferencaDias > 0) {
                            Double diferencaRNI = 0d;
                            diferencaRNI = consulta.getValorRNI() - consultaAnterior.getValorRNI();
                            calculoTTR.setDiferencaRNI(diferencaRNI);

                            // The previous category comes from the already built previous row,
                            // which is why rows are appended in list order.
                            CalculoTTR calculoAnterior = listaCalculoTTR.get(idx - 1);
                            calculoTTR.setRniPrevio(calculoAnterior.getRniAtual());
                        } else {
                            calculoTTR.setDiferencaRNI(0d);
                            calculoTTR.setRniPrevio("");
                        }
                    } else {
                        calculoTTR.setRniPrevio("");
                    }

                    // Verificar qual é o RNI atual
                    if (calculoTTR.getValorRNI() < calculoTTR.getAlvoMinimoHistorico()) {
                        calculoTTR.setRniAtual("Abaixo");
                    } else if (calculoTTR.getValorRNI() > calculoTTR.getAlvoMaximoHistorico()) {
                        calculoTTR.setRniAtual("Acima");
                    } else {
                        calculoTTR.setRniAtual("Na média");
                    }

                    // Verificar o cenário
                    if (idx > 0) {
                        // When both ends share a category, the whole gap lies in it. Otherwise the
                        // gap crosses a bound and is split by the pieces below. An empty previous
                        // category always gives Calcular.
                        if (calculoTTR.getRniPrevio().equals(calculoTTR.getRniAtual())) {
                            calculoTTR.setCenario(calculoTTR.getRniPrevio());
                        } else {
                            calculoTTR.setCenario("Calcular");
                        }

                        // TTR Acima
                        if (calculoTTR.getCenario() == "Acima") {
                            calculoTTR.setDiferencaRNIAcima(Math.abs(calculoTTR.getDiferencaRNI()));
                        } else if (calculoTTR.getRniPrevio() == "Acima") {
                            calculoTTR.setDiferencaRNIAcima(Math.abs(consultaAnterior.getValorRNI() - calculoTTR.getAlvoMaximoHistorico()));
                        } else if (calculoTTR.getRniAtual() == "Acima") {
                            calculoTTR.setDiferencaRNIAcima(Math.abs(calculoTTR.getValorRNI() - calculoTTR.getAlvoMaximoHistorico()));
                        } else {
                            calculoTTR.setDiferencaRNIAcima(0d);
                        }

                        // TTR Abaixo
                        if (calculoTTR.getCenario() == "Abaixo") {
                            calculoTTR.setDiferencaRNIAbaixo(Math.abs(calculoTTR.getDiferencaRNI()));
                        } else if (calculoTTR.getRniPrevio() == "Abaixo") {
                            calculoTTR.setDiferencaRNIAbaixo(Math.abs(consultaAnterior.getValorRNI() - calculoTTR.getAlvoMinimoHistorico()));
                        } else if (calculoTTR.getRniAtual() == "Abaixo") {
                            calculoTTR.setDiferencaRNIAbaixo(Math.abs(calculoTTR.getValorRNI() - calculoTTR.getAlvoMinimoHistorico()));
                        } else {
                            calculoTTR.setDiferencaRNIAbaixo(0d);
                        }

                        // TTR Dentro
                        calculoTTR.setDiferencaRNIDentro((Math.abs(calculoTTR.getDiferencaRNI()) - Math.abs(calculoTTR.getDiferencaRNIAcima()) - Math.abs(calculoTTR.getDiferencaRNIAbaixo())));

                        // Porcentagem de dias dentro
                        if (calculoTTR.getDiferencaRNI() == 0d) {
                            if (calculoTTR.getRniPrevio() == "Na média") {
                                calculoTTR.setPorcDiasDentro(1.0);
                            } else {
                                calculoTTR.setPorcDiasDentro(0.0);
                            }

                        } else {
                            calculoTTR.setPorcDiasDentro(Math.abs(calculoTTR.getDiferencaRNIDentro() / calculoTTR.getDiferencaRNI()));

                        }

                        // Quantidade de dias dentro
                        calculoTTR.setQtdeDiasDentro(calculoTTR.getPorcDiasDentro() * calculoTTR.getDiferencaDias());

                        setSomaDias(getSomaDias() + calculoTTR.getDiferencaDias());
                        setSomaDiasDentro(getSomaDiasDentro() + calculoTTR.getQtdeDiasDentro());
                        // The running percentage is total days inside over total days. If every
                        // gap so far is zero, it is 0.0.
                        setPorcDiasDentro(getSomaDias() != 0 ? getSomaDiasDentro() / getSomaDias() : 0.0);

                    } else {
                        calculoTTR.setCenario("");
                    }

                    // Porcentagem de exames dentro
                    if (calculoTTR.getRniAtual() == "Na média") {
                        somaExamesDentro++;
                    }
                    setPorcExamesDentro(somaExamesDentro / somaExames);

                    // Totais acumulados de Dias e Exames
                    calculoTTR.setTotalDias(getSomaDias());
                    calculoTTR.setTotalDiasDentro(getSomaDiasDentro());
                    calculoTTR.setPorcTotalDiasDentro(getPorcDiasDentro());
                    calculoTTR.setTotalExames(somaExames);
                    calculoTTR.setTotalExamesDentro(somaExamesDentro);
                    calculoTTR.setPorcTotalExamesDentro(porcExamesDentro);

                    listaCalculoTTR.add(calculoTTR);

                    // Saídas para gráficos
                    graficoListaDatasRNI.add(String.format("'%s'", sdfDate.format(consulta.getDataRNI())));

                    graficoListaValoresRNI.add(consulta.getValorRNI());

                    // The first row never gets a percentage in this loop. When a row's percentage
                    // is null, it adds no point to the TTR series and a 0 to the total series.
                    if (calculoTTR.getPorcDiasDentro() != null) {
                        graficoListaValoresTTR.add(calculoTTR.getPorcDiasDentro() * 100);
                        graficoListaDatasTTR.add(String.format("'%s'", sdfDate.format(consulta.getDataRNI())));
                        graficoListaValoresTTRTotal.add(calculoTTR.getPorcDiasDentro() * 100);
                    } else {
                        graficoListaValoresTTRTotal.add(0d);
                    }
                }
            }
        } else {
            // Asks the page to run exibirMensagem at warning level; no consultations are loaded in
            // this branch.
            executarJavascript("exibirMensagem('Paciente sem alvo terapêutico no histórico! Não foi possível calcular o TTR.', 'warn')");
        }

    }

    /**
     * Returns null, not an empty list, when there are no consultations.
     */
    public List<String> retornaListaDatasRNI() {
        if (listaConsultas != null && listaConsultas.size() > 0) {
            // Rebuilt on each call: calcularTTR has already filled the list once.
            graficoListaDatasRNI.clear();
            for (Consulta consulta : listaConsultas) {
                graficoListaDatasRNI.add(String.format("'%s'", sdfDate.format(consulta.getDataRNI())));
            }
            return graficoListaDatasRNI;
        }

        return null;
    }

    /**
     * Returns values in consultation order, or null when there are no consultations.
     */
    public List<Double> retornaListaValoresRNI() {
        if (listaConsultas != null && listaConsultas.size() > 0) {
            // Rebuilt on each call: calcularTTR has already filled the list once.
            graficoListaValoresRNI.clear();
            for (Consulta consulta : listaConsultas) {
                graficoListaValoresRNI.add(consulta.getValorRNI());
            }
            return graficoListaValoresRNI;
        }

        return null;
    }

    public List<Consulta> getListaConsultas() {
        return listaConsultas;
    }

    public void setListaConsultas(List<Consulta> listaConsultas) {
        this.listaConsultas = listaConsultas;
    }

    public List<CalculoTTR> getListaCalculoTTR() {
        return listaCalculoTTR;
    }

    public void setListaCalculoTTR(List<CalculoTTR> listaCalculoTTR) {
        this.listaCalculoTTR = listaCalculoTTR;
    }

    public Double getSomaDias() {
        return somaDias;
    }

    public void setSomaDias(Double somaDias) {
        this.somaDias = somaDias;
    }

    public Double getSomaDiasDentro() {
        return somaDiasDentro;
    }

    public void setSomaDiasDentro(Double somaDiasDentro) {
        this.somaDiasDentro = somaDiasDentro;
    }

    public Double getPorcDiasDentro() {
        return porcDiasDentro;
    }

    public void setPorcDiasDentro(Double porcDiasDentro) {
        this.porcDiasDentro = porcDiasDentro;
    }

    public Double getSomaExames() {
        return somaExames;
    }

    public void setSomaExames(Double somaExames) {
        this.somaExames = somaExames;
    }

    public Double getSomaExamesDentro() {
        return somaExamesDentro;
    }

    public void setSomaExamesDentro(Double somaExamesDentro) {
        this.somaExamesDentro = somaExamesDentro;
    }

    public Double getPorcExamesDentro() {
        return porcExamesDentro;
    }

    public void setPorcExamesDentro(Double porcExamesDentro) {
        this.porcExamesDentro = porcExamesDentro;
    }

    public int getPeridiocidade() {
        return peridiocidade;
    }

    public void setPeridiocidade(int peridiocidade) {
        this.peridiocidade = peridiocidade;
    }

    public List<String> getGraficoListaDatasRNI() {
        return graficoListaDatasRNI;
    }

    public void setGraficoListaDatasRNI(List<String> graficoListaDatasRNI) {
        this.graficoListaDatasRNI = graficoListaDatasRNI;
    }

    public List<Double> getGraficoListaValoresRNI() {
        return graficoListaValoresRNI;
    }

    public void setGraficoListaValoresRNI(List<Double> graficoListaValoresRNI) {
        this.graficoListaValoresRNI = graficoListaValoresRNI;
    }

    public List<Double> getGraficoListaValoresTTR() {
        return graficoListaValoresTTR;
    }

    public void setGraficoListaValoresTTR(List<Double> graficoListaValoresTTR) {
        this.graficoListaValoresTTR = graficoListaValoresTTR;
    }

    public List<String> getGraficoListaDatasTTR() {
        return graficoListaDatasTTR;
    }

    public void setGraficoListaDatasTTR(List<String> graficoListaDatasTTR) {
        this.graficoListaDatasTTR = graficoListaDatasTTR;
    }

    public List<Double> getGraficoListaValoresTTRTotal() {
        return graficoListaValoresTTRTotal;
    }

    public void setGraficoListaValoresTTRTotal(List<Double> graficoListaValoresTTRTotal) {
        this.graficoListaValoresTTRTotal = graficoListaValoresTTRTotal;
    }

    /**
     * Queues the script to run in the browser with the response to the current PrimeFaces request,
     * so it needs an active request context.
     */
    public void executarJavascript(String script) {
        RequestContext ctx = RequestContext.getCurrentInstance();
        ctx.execute(script);
    }

    public Double getAlvoMinimoHistorico() {
        return alvoMinimoHistorico;
    }

    public void setAlvoMinimoHistorico(Double alvoMinimoHistorico) {
        this.alvoMinimoHistorico = alvoMinimoHistorico;
    }

    public Double getAlvoMaximoHistorico() {
        return alvoMaximoHistorico;
    }

    public void setAlvoMaximoHistorico(Double alvoMaximoHistorico) {
        this.alvoMaximoHistorico = alvoMaximoHistorico;
    }

}
