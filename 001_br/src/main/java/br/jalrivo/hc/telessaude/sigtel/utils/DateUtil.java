/*
 * Date helpers for clearing the time of day, computing age in whole years, formatting hour:minute
 * gaps, converting Date to and from dd/MM/yyyy text, and shifting dates by months or days.
 * Calendar arithmetic uses the JVM's default time zone and locale. The shared SimpleDateFormat
 * fields are used only inside static synchronized methods, which serialise callers on the class
 * lock.
 */
package br.jalrivo.hc.telessaude.sigtel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DateUtil {

    /**
     * Returns a new Date at 00:00:00.000; the argument is unchanged.
     */
    public static Date zerarTime(Date date) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTime();
    }

    /**
     * Retorna a idade correspondente a birthDate, com referência a data atual
     *
     * @param birthDate Data de nascimento
     * @return Idade em anos
     */
    public static Integer calcularIdade(Date birthDate) {

        Integer years = 0;
        Integer months = 0;
        Integer days = 0;

        //create calendar object for birth day
        Calendar birthDay = Calendar.getInstance();
        birthDay.setTimeInMillis(birthDate.getTime());

        //create calendar object for current day
        Long currentTime = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTime);

        //Get difference between years
        years = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        Integer currMonth = now.get(Calendar.MONTH) + 1;
        Integer birthMonth = birthDay.get(Calendar.MONTH) + 1;

        //Get difference between months
        months = currMonth - birthMonth;

        //if month difference is in negative then reduce years by one 
        //and calculate the number of months.
        if (months < 0) {
            // The birthday month is still ahead this year, so one full year is missing; e.g. born
            // in October, now in March: months = 12 - 10 + 3 = 5.
            years--;
            months = 12 - birthMonth + currMonth;
            if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
                months--;
            }
        } else if (months == 0 && now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            // Same month with the day still ahead: born on the 20th, checked on the 10th of that
            // month 24 years later, years drops to 23.
            years--;
            months = 11;
        }

        //Calculate the days
        if (now.get(Calendar.DATE) > birthDay.get(Calendar.DATE)) {
            days = now.get(Calendar.DATE) - birthDay.get(Calendar.DATE);
        } else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            int today = now.get(Calendar.DAY_OF_MONTH);
            now.add(Calendar.MONTH, -1);
            // Borrows the length of the previous month: born on the 20th, today the 5th after a
            // 30-day month, gives 30 - 20 + 5 = 15 days.
            days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH) + today;
        } else {
            days = 0;
            if (months == 12) {
                years++;
                months = 0;
            }
        }
        return years;
    }

    /**
     * Argument order does not matter because of abs; hours are not wrapped at 24, seconds are
     * dropped and minutes are not zero-padded, so 25 h 5 min apart gives 25:5.
     */
    public static String calcularTempoDiferenca(Date d1, Date d2) {
        long timeDiff = Math.abs(d2.getTime() - d1.getTime());
        String diff = String.format("%d:%d", TimeUnit.MILLISECONDS.toHours(timeDiff),
                TimeUnit.MILLISECONDS.toMinutes(timeDiff)
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeDiff))
        );
        return diff;
    }

	private static SimpleDateFormat SDF = new SimpleDateFormat("dd/MM/yyyy");
	private static SimpleDateFormat SDF_HHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	private static SimpleDateFormat SDF_NUM_BOLETO = new SimpleDateFormat("yyyyMMdd");
        private static SimpleDateFormat SDF_IMPORTACAO = new SimpleDateFormat("dd-mmm-yyyy");

	/**
	 * Calendar months are zero-based: January gives 0 and December 11.
	 */
	public static Integer retornarMes(Date data) {
		return iniciarCalendar(data).get(Calendar.MONTH);
	}
	
	public static synchronized String formatarData(Date data) {
		return SDF.format(data);
	}
	
	/**
	 * Parsing is lenient, so 31/02 rolls over into March instead of failing; text that does not
	 * start in dd/MM/yyyy form throws ParseException.
	 */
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
            // Moving to day 1 first means the added month never clamps, and December carries into
            // January of the next year.
            cal2.add(Calendar.MONTH, 1);
	    Date[] vetor = new Date[2];
	    vetor[0] = cal1.getTime();
	    vetor[1] = cal2.getTime();
	    return vetor;
	}
        
        public static synchronized Date toDataImportacao(String stringData){
            try {
                java.util.Date data = null;
                data = SDF.parse(stringData);
                return data;
            } catch (ParseException ex) {
                Logger.getLogger(DateUtil.class.getName()).log(Level.SEVERE, null, ex);
                // After logging, the deprecated Date(String) parser is tried, which throws
                // IllegalArgumentException if it also cannot read the text.
                return new java.util.Date(stringData);
            }
        }		
	
	public static synchronized Date formatarData_dd_mm_yyyy(Date data) throws ParseException {
		return SDF.parse(SDF.format(data));
	}
	
	public static synchronized String gerarNumeroPedido() {
		// Today's date as yyyyMMdd, so every call on the same day returns the same string.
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
		// Calendar.add clamps the day: one month after 31 January is the last day of February;
		// negative values go backwards.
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
		// Keeps the year and time of day; 1 is 1 January, and a value past the year's length rolls
		// into the next year.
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
