package br.jalrivo.hc.telessaude.teletransferencia.dao;

public class StatusExameTransferenciaDAO {

    /**
     * Each name is the nome of a row in TELETRANSFERENCIA.STATUS_EXAME.
     */
    public enum STATUS {
        EM_PROCESSAMENTO,
        CONCLUIDO
    }
}
