/*
 * Turns CardioXP XML into an Exame. fromXml deserializes the text into the entity tree with an
 * XStream limited to the entity types. converter then copies the patient name, acquisition
 * timestamp, filter flags, heart rate and every lead into a single ConteudoExameEcg. Each lead's
 * samples become a semicolon-separated string, and its channel name is normalised. A malformed
 * number or timestamp is logged and surfaces as IllegalArgumentException.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity.conversor;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity.CardioXP;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity.WaveData;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.controller.Tracado;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.ConteudoExameEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.DerivacaoEcg;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Exame;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.PacienteDiagnostico;

import com.logs.CustomLogger;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BionetConversor extends Conversor {

    /**
     * Maps the parsed XML into an Exame with one ECG content. Only number and date parse errors
     * are caught. They are logged and rethrown as an IllegalArgumentException.
     */
    public static Exame converter(CardioXP cardioXP) {
	Exame exame = new Exame();
	try {
	    SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    // Date and time are joined with a space, so together they must match the pattern;
	    // otherwise ParseException is thrown and rewrapped below.
	    exame.setRealizacao(sdt.parse(cardioXP.getStudyInfo().getRecordInfo().getAcqDate() + " " + cardioXP.getStudyInfo().getRecordInfo().getAcqTime()));

	    //PACIENTE
	    exame.setPaciente(new PacienteDiagnostico());
	    exame.getPaciente().setNome(cardioXP.getPatientInfo().getName());
	    exame.getPaciente().setNascimento(new Date());
	    exame.setConteudosExame(new ArrayList<>());

	    //CONTEUDO ECG
	    ConteudoExameEcg cee = new ConteudoExameEcg();
	    cee.setDerivacoes(new ArrayList<>());
	    // Each WaveData becomes one DerivacaoEcg linked back to cee, in document order.
	    for (WaveData obj : cardioXP.getStudyInfo().getWaveData()) {
		DerivacaoEcg dEcg = new DerivacaoEcg();
		// Example: "12 -3 5" becomes "12;-3;5", the separator FiltrosECG splits on.
		dEcg.setAmostra(obj.getData().replace(" ", ";"));
		dEcg.setDescricao(obj.getChannel().replace("Lead", ""));

		if (dEcg.getDescricao().contains("I")) {
		    dEcg.setDescricao("D" + dEcg.getDescricao().trim());
		}

		// Every lead gets the same gain from DataUnit uV; missing or non-integer text throws
		// NumberFormatException, which is caught below.
		dEcg.setGanho(Integer.valueOf(cardioXP.getStudyInfo().getWaveInfo().getDataUnit().getuV()));
		dEcg.setConteudoExameEcg(cee);
		cee.getDerivacoes().add(dEcg);
	    }

	    cee.setTaxaAmostragem(Integer.parseInt(cardioXP.getStudyInfo().getWaveInfo().getSampleRate().getHz()));
	    // Exact, case-sensitive match: only the text 60Hz sets the flag, and null or any other
	    // value leaves it false.
	    cee.setFiltro60Hz(cardioXP.getStudyInfo().getDevice().getACFilter() != null && cardioXP.getStudyInfo().getDevice().getACFilter().equals("60Hz"));
	    // Case-insensitive substring test, so On or ON sets the flag; null gives false.
	    cee.setFiltroMuscular(cardioXP.getStudyInfo().getDevice().getMuscleFilter() != null && cardioXP.getStudyInfo().getDevice().getMuscleFilter().toLowerCase().contains("on"));
	    // An absent heart rate stores 0, while present non-integer text throws
	    // NumberFormatException.
	    cee.setFrequenciaCardiaca(cardioXP.getStudyInfo().getShortMeasurementSegment().getHeartRate() != null ? Integer.valueOf(cardioXP.getStudyInfo().getShortMeasurementSegment().getHeartRate()) : 0);

	    cee.setVelocidade(25.0f); 		//TODO - VERIFICAR COMO OBTER VALOR REAL (velocidade padrão definida: 25mm/s)
	    cee.setSensibilidade(0.99f);	//TODO - VERIFICAR COMO OBTER VALOR REAL
	    cee.setAmplitude(5.0f);		//TODO - VERIFICAR COMO OBTER VALOR REAL
	    // Inclusion reuses the acquisition timestamp parsed for realizacao.
	    cee.setInclusao(sdt.parse(cardioXP.getStudyInfo().getRecordInfo().getAcqDate() + " " + cardioXP.getStudyInfo().getRecordInfo().getAcqTime()));
	    // Equals the number of WaveData elements read.
	    cee.setQuantidadeDerivacao(cee.getDerivacoes().size());

	    exame.getConteudosExame().add(cee);

	} catch (NumberFormatException | ParseException ex) {
	    // Logged through the Tracado class's logger, then rethrown with the same message and
	    // cause.
	    CustomLogger.getLogger(Tracado.class).error(ex.getMessage(), ex);
	    throw new IllegalArgumentException(ex.getMessage(), ex);
	}
	return exame;
    }

    public Exame fromXml(String xml) {
	// A new XStream is built on each call, so no configuration is shared between conversions.
	XStream xStream = new XStream(new DomDriver());
	CardioXP ecg = new CardioXP();

	// only the entity types of this format may be instantiated from the XML
	xStream.addPermission(NoTypePermission.NONE);
	xStream.addPermission(NullPermission.NULL);
	xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
	// String and ArrayList lie outside the wildcard package but are needed for the text fields and
	// for the implicit Statement and WaveData lists.
	xStream.allowTypes(new Class[]{String.class, ArrayList.class});
	// The double star also admits every subpackage of the entity package.
	xStream.allowTypesByWildcard(new String[]{"br.jalrivo.hc.telessaude.sigtel.diagnostico.bionet.entity.**"});

	// Elements with no matching field are skipped instead of failing the parse.
	xStream.ignoreUnknownElements();
	// Registers the aliases of CardioXP and of the types its fields reference. This must run
	// before fromXML, or the element names would not resolve. The ecg instance only supplies the
	// class.
	xStream.processAnnotations(ecg.getClass());

	// If the root is another allowed entity type, this cast fails with ClassCastException.
	ecg = (CardioXP) xStream.fromXML(xml);

	return converter(ecg);
    }

}
