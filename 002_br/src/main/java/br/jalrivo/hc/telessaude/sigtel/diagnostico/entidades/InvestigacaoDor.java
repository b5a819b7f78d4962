/*
 * Maps one pain investigation in investigacoes_dor: a text answer about pain at exam time plus six
 * optional one-to-one links, to SintomasDor, LocalizacaoIrradiacaoDor, CaracterizacaoDor,
 * NaoCardiaca, CardiacaIsquemica and CardiacaNaoIsquemica. Each link cascades only removal.
 * Deleting an investigation through the entity manager also deletes its linked records, but saving
 * one does not save them.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades;

import br.jalrivo.hc.telessaude.sigtel.entidade.base.ObjetoBase;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "investigacoes_dor")
public class InvestigacaoDor extends ObjetoBase {

    /**
     * Kept as free text in dor_momento_exame rather than as a boolean.
     */
    @Column(name = "dor_momento_exame")
    private String dorMomentoExame;

    /**
     * Because only CascadeType.REMOVE is set, a linked SintomasDor must be persisted on its own
     * before this entity is flushed, yet it is deleted together with this one. The same holds for
     * the five links below, and optional = true lets each join column stay null.
     */
    @OneToOne(optional = true, cascade = CascadeType.REMOVE)
    @JoinColumn(name = "id_sintomas_dor")
    private SintomasDor sintomasDor;

    @OneToOne(optional = true, cascade = CascadeType.REMOVE)
    @JoinColumn(name = "id_localizacao_irradiacao_dor")
    private LocalizacaoIrradiacaoDor localizacaoIrradiacaoDor;

    @OneToOne(optional = true, cascade = CascadeType.REMOVE)
    @JoinColumn(name = "id_caracterizacao_dor")
    private CaracterizacaoDor caracterizacaoDor;

    @OneToOne(optional = true, cascade = CascadeType.REMOVE)
    @JoinColumn(name = "id_nao_cardiaca")
    private NaoCardiaca naoCardiaca;

    @OneToOne(optional = true, cascade = CascadeType.REMOVE)
    @JoinColumn(name = "id_cardiaca_isquemica")
    private CardiacaIsquemica cardiacaIsquemica;

    @OneToOne(optional = true, cascade = CascadeType.REMOVE)
    @JoinColumn(name = "id_cardiaca_nao_isquemica")
    private CardiacaNaoIsquemica cardiacaNaoIsquemica;

    public InvestigacaoDor() {
    }

    public InvestigacaoDor(Long id) {
        super(id);
    }

    @Override
    public Object getClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(InvestigacaoDor.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public String getDorMomentoExame() {
        return dorMomentoExame;
    }

    public void setDorMomentoExame(String dorMomentoExame) {
        this.dorMomentoExame = dorMomentoExame;
    }

    public SintomasDor getSintomasDor() {
        return sintomasDor;
    }

    /**
     * Replacing a link only changes the join column. The previous linked row stays in the
     * database, since removal cascades only when this investigation itself is removed; the same
     * applies to every setter below.
     */
    public void setSintomasDor(SintomasDor sintomasDor) {
        this.sintomasDor = sintomasDor;
    }

    public LocalizacaoIrradiacaoDor getLocalizacaoIrradiacaoDor() {
        return localizacaoIrradiacaoDor;
    }

    public void setLocalizacaoIrradiacaoDor(LocalizacaoIrradiacaoDor localizacaoIrradiacaoDor) {
        this.localizacaoIrradiacaoDor = localizacaoIrradiacaoDor;
    }

    public CaracterizacaoDor getCaracterizacaoDor() {
        return caracterizacaoDor;
    }

    public void setCaracterizacaoDor(CaracterizacaoDor caracterizacaoDor) {
        this.caracterizacaoDor = caracterizacaoDor;
    }

    public NaoCardiaca getNaoCardiaca() {
        return naoCardiaca;
    }

    public void setNaoCardiaca(NaoCardiaca naoCardiaca) {
        this.naoCardiaca = naoCardiaca;
    }

    public CardiacaIsquemica getCardiacaIsquemica() {
        return cardiacaIsquemica;
    }

    public void setCardiacaIsquemica(CardiacaIsquemica cardiacaIsquemica) {
        this.cardiacaIsquemica = cardiacaIsquemica;
    }

    public CardiacaNaoIsquemica getCardiacaNaoIsquemica() {
        return cardiacaNaoIsquemica;
    }

    public void setCardiacaNaoIsquemica(CardiacaNaoIsquemica cardiacaNaoIsquemica) {
        this.cardiacaNaoIsquemica = cardiacaNaoIsquemica;
    }
}
