package br.jalrivo.hc.telessaude.sigtel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DateUtil_1 {

	private static SimpleDateFormat SDF = new SimpleDateFormat("dd/MM/yyyy");
	private static SimpleDateFormat SDF_HHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	private static SimpleDateFormat SDF_NUM_BOLETO = new SimpleDateFormat("yyyyMMdd");
        private static SimpleDateFormat SDF_IMPORTACAO = new SimpleDateFormat("dd-mmm-yyyy");

	public static Integer retornarMes(Date data) {
		// Months are zero-based: January gives 0.
		return iniciarCalendar(data).get(Calendar.MONTH);
	}
	
	public static synchronized String formatarData(Date data) {
		return SDF.format(data);
	}
	
	public static synchronized Date toData(String stringData) throws ParseException {
		return SDF.parse(stringData);
	}
        
	/**
	 * Returns the first instant of the month and of the next month, e.g. 15 March gives 1 March
	 * and 1 April, both at midnight exactly.
	 */
	public static Date[] retornarInicioFimMes(Date date) throws ParseException {	 	     
            /* Retorna o início do mês da data informada e o início do mês seguinte */
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(date);
            cal2.setTime(date);
            cal1.set(Calendar.DAY_OF_MONTH, 1);
            cal1.set(Calendar.HOUR_OF_DAY, 0);
            cal1.set(Calendar.MINUTE, 0);
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND, 0);
            cal2.set(Calendar.DAY_OF_MONTH, 1);
            cal2.set(Calendar.HOUR_OF_DAY, 0);
            cal2.set(Calendar.MINUTE, 0);
            cal2.set(Calendar.SECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);
            // Adding after setting day 1 moves December into January of the next year.
            cal2.add(Calendar.MONTH, 1);
	    Date[] vetor = new Date[2];
	    vetor[0] = cal1.getTime();
	    vetor[1] = cal2.getTime();
	    return vetor;
	}
        
        public static synchronized Date toDataImportacao(String stringData){
            try {
                java.util.Date data = null;
                // Parses as dd/MM/yyyy; on failure it falls back to the deprecated Date(String)
                // parser, which throws IllegalArgumentException if that fails too.
                data = SDF.parse(stringData);
                return data;
            } catch (ParseException ex) {
                Logger.getLogger(DateUtil_1.class.getName()).log(Level.SEVERE, null, ex);
                return new java.util.Date(stringData);
            }
        }		
	
	public static synchronized Date formatarData_dd_mm_yyyy(Date data) throws ParseException {
		// Formatting then parsing drops the time of day, giving midnight.
		return SDF.parse(SDF.format(data));
	}
	
	public static synchronized String gerarNumeroPedido() {
		// Today as yyyyMMdd, so every call on the same day gives the same value.
		return SDF_NUM_BOLETO.format(new Date());
	}
		
	public static synchronized Date toDate(String data) throws ParseException {
		return SDF_HHmmss.parse(data);
	}
	
	public static Integer retornarAno(Date data) {
		return iniciarCalendar(data).get(Calendar.YEAR);
	}
	
	public static Date adicionarMes(Date data, Integer valor) {
		Calendar cal = iniciarCalendar(data);
		cal.add(Calendar.MONTH, valor);
		return cal.getTime();
	}

	public static Date adicionarDias(Date data, Integer valor) {
		Calendar cal = iniciarCalendar(data);
		cal.add(Calendar.DAY_OF_MONTH, valor);
		return cal.getTime();
	}

	/**
	 * Seta um dia no ano
	 * */
	public static Date setarDia(Date data, Integer valor) {
		Calendar cal = iniciarCalendar(data);
		// valor is the day of the year, 1 for the first day; under the lenient default Calendar,
		// out-of-range values roll into the adjacent year.
		cal.set(Calendar.DAY_OF_YEAR, valor);
		return cal.getTime();
	}

	/**
	 * Inicializa uma variável do tipo Calendar
	 * */
	private static Calendar iniciarCalendar(Date data) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		return cal;
	}
	
}
