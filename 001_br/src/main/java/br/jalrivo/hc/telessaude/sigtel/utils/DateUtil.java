package br.jalrivo.hc.telessaude.sigtel.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /**
     * Returns the same day at 00:00:00.000 in the default time zone.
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
            // The birth month is still ahead this year, so the last year is not complete.
            years--;
            months = 12 - birthMonth + currMonth;
            if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
                months--;
            }
        } else if (months == 0 && now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            // Same month but an earlier day: the birthday has not arrived yet.
            years--;
            months = 11;
        }

        //Calculate the days
        if (now.get(Calendar.DATE) > birthDay.get(Calendar.DATE)) {
            days = now.get(Calendar.DATE) - birthDay.get(Calendar.DATE);
        } else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            int today = now.get(Calendar.DAY_OF_MONTH);
            now.add(Calendar.MONTH, -1);
            days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH) + today;
        } else {
            days = 0;
            if (months == 12) {
                years++;
                months = 0;
            }
        }
        // Only years is returned; e.g. born on 15 May, on the next 14 May the previous age is kept
        // until the following day.
        return years;
    }

    public static String calcularTempoDiferenca(Date d1, Date d2) {
        // The order of d1 and d2 does not matter; the result is hours:minutes without padding,
        // e.g. 65 minutes gives "1:5".
        long timeDiff = Math.abs(d2.getTime() - d1.getTime());
        String diff = String.format("%d:%d", TimeUnit.MILLISECONDS.toHours(timeDiff),
                TimeUnit.MILLISECONDS.toMinutes(timeDiff)
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeDiff))
        );
        return diff;
    }
}
