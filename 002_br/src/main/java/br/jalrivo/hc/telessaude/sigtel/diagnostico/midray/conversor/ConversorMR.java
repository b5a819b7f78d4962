/*
 * Builds an Exame from a parsed MR data export, taking the exam time, patient name and birth date
 * from the export. It adds one ConteudoExameEcg with a DerivacaoEcg for each waveform sampled at
 * 1000. Timestamps are cut to 22 characters and parsed with one shared pattern. Sample rate,
 * filter and inclusion time come from the waveforms, while speed, sensitivity and amplitude are
 * fixed.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.conversor;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity.DataExport;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity.MindrayMR;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.midray.mr.entity.Waveform;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ConversorMR extends Conversor {

    public static Exame converter(MindrayMR mr) throws NumberFormatException, ParseException {
        DataExport de = mr.getDataExport();
        Exame exame = new Exame();

        // Cutting to 22 characters keeps the date, the time, the dot and two fraction digits, and
        // drops anything after them, such as a third digit or a zone offset; the two digits are
        // read as a count of milliseconds, and a header time shorter than 22 characters makes
        // substring throw.
        SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        exame.setRealizacao(sdt.parse(de.getHeader().getDateTime().substring(0, 22)));

        exame.setPaciente(new PacienteDiagnostico());
        exame.getPaciente().setNome(de.getPatient().getDemographics().getFirstName() + " " + de.getPatient().getDemographics().getLastName());

        // The check for a length above 21 guarantees the 22 characters that substring needs; a
        // shorter or missing birth date falls back to the current time.
        if (de.getPatient().getDemographics().getDateOfBirth() != null && de.getPatient().getDemographics().getDateOfBirth().length() > 21) {
            exame.getPaciente().setNascimento(sdt.parse(de.getPatient().getDemographics().getDateOfBirth().substring(0, 22)));
        } else {
            exame.getPaciente().setNascimento(new Date());
        }

        exame.setConteudosExame(new ArrayList<ConteudoExameEcg>());

        ConteudoExameEcg cee = new ConteudoExameEcg();
        cee.setDerivacoes(new ArrayList<DerivacaoEcg>());

        for (Waveform obj : de.getVitalSigns().getTwelveLeadReport().getWaveforms().getWaveform()) {
            // Considera apenas as derivações com amostragem de 1000
            if (obj.getWaveformSegment().getSampleRate().equals("1000")) {

                DerivacaoEcg dEcg = new DerivacaoEcg();

                // Comma-separated samples become semicolon-separated, and ECG_ is removed from the
                // type before the same D-prefix rule is applied to names containing I.
                dEcg.setAmostra(obj.getWaveformSegment().getData().replace(",", ";"));
                dEcg.setDescricao(obj.getType().replace("ECG_", ""));

                if (dEcg.getDescricao().contains("I")) {
                    dEcg.setDescricao("D" + dEcg.getDescricao());
                }

                dEcg.setGanho(Integer.parseInt(obj.getWaveformSegment().getDataResolution()));

                dEcg.setConteudoExameEcg(cee);
                cee.getDerivacoes().add(dEcg);

                // Each accepted waveform overwrites these three values, so the content keeps those
                // of the last one, and inside this branch the rate is always 1000; when no
                // waveform is accepted they stay unset and the lead count is zero.
                cee.setTaxaAmostragem(obj.getWaveformSegment().getSampleRate() != null ? Integer.parseInt(obj.getWaveformSegment().getSampleRate()) : null);
                // filtro60Hz is true only when baseline drift removal is exactly ON.
                cee.setFiltro60Hz(obj.getFilters().getBaselineDriftRemoval().equals("ON") ? true : false);
                cee.setInclusao(sdt.parse(obj.getWaveformSegment().getTime().substring(0, 22)));
            }
        }

        cee.setQuantidadeDerivacao(cee.getDerivacoes().size());
        cee.setVelocidade(25f);
        cee.setSensibilidade(0.918f);
        cee.setFrequenciaCardiaca(0);
        cee.setAmplitude(10f);

        exame.getConteudosExame().add(cee);

        return exame;
    }

    public void imprimir() {
    }
}
