package br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades;

/**
 * Plain holder, not mapped by JPA, pairing a Paciente with a CalculoTTR; both start null.
 */
public class PacienteTtr {
    
    private Paciente paciente;
    private CalculoTTR ttr;

    /**
     * @return the paciente
     */
    public Paciente getPaciente() {
        return paciente;
    }

    /**
     * @param paciente the paciente to set
     */
    public void setPaciente(Paciente paciente) {
        this.paciente = paciente;
    }

    /**
     * @return the ttr
     */
    public CalculoTTR getTtr() {
        return ttr;
    }

    /**
     * @param ttr the ttr to set
     */
    public void setTtr(CalculoTTR ttr) {
        this.ttr = ttr;
    }
    
    
    
}
