/*
 * Builds an Exame from a parsed FDA annotated ECG: one patient with a name and a birth time, and
 * one ConteudoExameEcg holding a DerivacaoEcg for each sequence that carries sample digits.
 * Acquisition settings such as sampling rate, speed and amplitude are fixed values and are not
 * read from the file. The exam and content dates are set to the time of conversion.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.conversor;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity.AnnotatedECG;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity.ComponentSequenceSet;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity.MindrayFDA;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.fda.entity.Value;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ConversorFDA extends Conversor {

    /**
     * Expects the whole component path to be present, down to the demographic person and the
     * sequence set; a missing link along it raises a NullPointerException.
     */
    public static Exame converter(MindrayFDA fda) {

        AnnotatedECG aECG = fda.getAnnotatedECG();
        Exame exame = new Exame();

        exame.setRealizacao(new Date());

        exame.setPaciente(new PacienteDiagnostico());
        exame.getPaciente().setNome(aECG.getComponentOf()
                .getTimepointEvent()
                .getComponentOf()
                .getSubjectAssignment()
                .getSubject()
                .getTrialSubject()
                .getSubjectDemographicPerson()
                .getName());

        // The birth time counts as present only when it is non-null and non-empty; it is read as
        // whole seconds, so 86400 becomes 86,400,000 ms, one day after the epoch, and non-numeric
        // text throws NumberFormatException.
        if (aECG.getComponentOf()
                .getTimepointEvent()
                .getComponentOf()
                .getSubjectAssignment()
                .getSubject()
                .getTrialSubject()
                .getSubjectDemographicPerson()
                .getBirthTime()
                .getValue() != null
                && !aECG.getComponentOf()
                .getTimepointEvent()
                .getComponentOf()
                .getSubjectAssignment().getSubject()
                .getTrialSubject()
                .getSubjectDemographicPerson()
                .getBirthTime()
                .getValue().equals("")) {
            exame.getPaciente().setNascimento(new Date());
            exame.getPaciente().getNascimento().setTime(1000 * Long.parseLong(aECG.getComponentOf()
                    .getTimepointEvent()
                    .getComponentOf()
                    .getSubjectAssignment()
                    .getSubject()
                    .getTrialSubject()
                    .getSubjectDemographicPerson()
                    .getBirthTime()
                    .getValue()));
        }
        // Without a birth time, the birth date defaults to the moment of conversion, so nascimento
        // is never null after this point.
        if (exame.getPaciente().getNascimento() == null) {
            exame.getPaciente().setNascimento(Calendar.getInstance().getTime());
        }

        exame.setConteudosExame(new ArrayList<ConteudoExameEcg>());

        ConteudoExameEcg cee = new ConteudoExameEcg();
        cee.setDerivacoes(new ArrayList<DerivacaoEcg>());

        for (ComponentSequenceSet obj : aECG.getComponent().getSeries().getComponent().getSequenceSet().getComponent()) {

            Value value = obj.getSeguence().getValue();

            // Sequences with no sample digits are skipped and never become a lead.
            if (value.getDigits() != null && !value.getDigits().equals("")) {
                DerivacaoEcg dEcg = new DerivacaoEcg();

                // Space-separated samples become semicolon-separated, so "12 -3 40" is stored as
                // "12;-3;40".
                dEcg.setAmostra(value.getDigits().replace(" ", ";"));
                dEcg.setDescricao(obj.getSeguence().getCode().getCode().replace("MDC_ECG_LEAD_", ""));
                // The scale value must be an integer string, otherwise parseInt throws
                // NumberFormatException.
                dEcg.setGanho(Integer.parseInt(value.getScale().getValue()));
                if (dEcg.getDescricao().contains("I")) {
                    dEcg.setDescricao("D" + dEcg.getDescricao());
                }

                // Each lead points back to the single content object, keeping both sides of that
                // link consistent.
                dEcg.setConteudoExameEcg(cee);
                cee.getDerivacoes().add(dEcg);
            }
        }

        // These settings are constants, the same for every exam in this format.
        cee.setTaxaAmostragem(1000);
        cee.setFiltro60Hz(true);
        cee.setVelocidade(25f);
        cee.setSensibilidade(0.918f);
        cee.setAmplitude(10f);
        cee.setFrequenciaCardiaca(0);
        cee.setInclusao(new Date());
        // The lead count equals the number of sequences that had digits, for example 12 when all
        // twelve leads carry samples.
        cee.setQuantidadeDerivacao(cee.getDerivacoes().size());

        exame.getConteudosExame().add(cee);

        return exame;
    }
}
