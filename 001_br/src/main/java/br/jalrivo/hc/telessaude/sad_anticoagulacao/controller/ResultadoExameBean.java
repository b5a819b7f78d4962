/*
 * Provides date arithmetic for scheduling exams and consultations and a full patient listing for
 * the view, plus a result date and value that the view binds through getters and setters.
 * retornarProximaDataExame moves a date forward by weeks, retornarProximaDataConsulta moves it by
 * one day, and verificarLimiteDataUltimaConsulta tells whether the last consultation is still
 * within a day limit counted up to now. These helpers use only their arguments and the clock, not
 * the bean's fields.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.controller;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.PacienteDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.dao.ResultadoExameDAO;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.ResultadoExame;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.ocpsoft.rewrite.el.ELBeanName;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Scope("session")
@Component("resultadoExameBean")
@ELBeanName("resultadoExameBean")
public class ResultadoExameBean extends BaseBean<ResultadoExame, ResultadoExameDAO> {

    /**
     * Neither field is read by this class; they only hold what the view sets.
     */
    private Date dataResultado;
    private Double valorResultado;
    @Autowired
    private PacienteDAO pacienteDAO;

    @Autowired
    public ResultadoExameBean(ResultadoExameDAO baseDao) {
        super(baseDao);
    }

    /**
     * Lista todos os registros de pacientes
     *
     * @return Lista de pacientes
     * @throws DAOException
     */
    public List<Paciente> listarPacientes() throws DAOException {
        // Returns every patient record in one list, with no paging or filter.
        return pacienteDAO.consultarTodos();
    }

    public List<ResultadoExame> listarResultados() throws DAOException, ParseException {
        throw new DAOException("Metodo removido");
    }

    public String enviarSms(Paciente pac, String mensagem, String data) {
        try {
            String celular = "00000000000";
            throw new DAOException("Metodo removido");
        } catch (Exception ex) {
            Logger.getLogger(ResultadoExameBean.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public Boolean resultadosDentroUltimosMeses(Long registroMatrix,
            Double resultadoMinimo,
            Double resultadoMaximo,
            Date dataFinal,
            int mesesDentroFaixa,
            int numExamesDentroFaixa) throws ParseException, DAOException {

        throw new DAOException("Metodo removido");
    }

    public Date retornarProximaDataExame(Date dataAtual, int numSemanas) {
        Calendar c = Calendar.getInstance();
        c.setTime(dataAtual);
        // Adding to WEEK_OF_MONTH shifts by whole weeks of seven days, rolling over months and
        // years and keeping the time of day: numSemanas = 2 moves the date 14 days ahead, and a
        // negative value moves it back.
        c.add(Calendar.WEEK_OF_MONTH, numSemanas);
        return c.getTime();
    }

    public Date retornarProximaDataConsulta(Date dataExame) {
        Calendar c = Calendar.getInstance();
        c.setTime(dataExame);
        // One calendar day later, with month and year rollover and the same time of day.
        c.add(Calendar.DATE, 1);
        return c.getTime();
    }

    public Boolean verificarLimiteDataUltimaConsulta(Date dataUltimaConsulta, int limiteDias) {
        int diferencaDias = 0;
        //obtem a data atual
        DateTime dataAtual = new DateTime();
        //converte a data da última consulta
        DateTime dataConsulta = new DateTime(dataUltimaConsulta);
        //obtem a diferença entre as datas
        diferencaDias = Days.daysBetween(dataConsulta, dataAtual).getDays();

        //verifica se a diferença é superior ao limite definido
        if (diferencaDias >= limiteDias) {
            // Reached when the gap equals or passes the limit: with limiteDias = 30, a
            // consultation 30 days ago gives false and one 29 days ago gives true; a consultation
            // in the future gives a negative gap and so true.
            return false;
        }
        return true;
    }

    public List<ResultadoExame> listarTodosResultados() throws DAOException {
        throw new DAOException("Metodo removido");
    }

    public void carregarResultadoRNI(Long prontuario, Long codigoExterno, Date dataInicial, Date dataFinal) throws DAOException {
        throw new DAOException("Metodo removido");
    }

    @Override
    public void init() {
        iniciarObj();
    }

    @Override
    protected void iniciarObj() {
    }

    @Override
    protected boolean validarCampos() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Date getDataResultado() {
        return dataResultado;
    }

    public void setDataResultado(Date dataResultado) {
        this.dataResultado = dataResultado;
    }

    public Double getValorResultado() {
        return valorResultado;
    }

    public void setValorResultado(Double valorResultado) {
        this.valorResultado = valorResultado;
    }
}
