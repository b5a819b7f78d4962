/*
 * Runs the device protocol end to end: initialize, start monitoring, feed 300 readData frames into
 * an ECGSample sized 300, then stop and disconnect, asserting success at each step. Afterwards it
 * checks that all 300 positions were filled and that DIILong agrees with the DII list at the last
 * index.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.teb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class TEBProtocolTest {

	@Test
	void readsFramesOfTheDeviceIntoECGSample() throws Exception {
		TEBProtocol teb = new TEBProtocol();
		teb.inicializar();
		assertTrue(teb.isConnected());
		assertTrue(teb.getFirmwareVersion() > 0);

		ECGSample amostra = new ECGSample(300);
		assertTrue(teb.monitoringStart());
		for (int i = 0; i < 300; i++) {
			amostra.setSamples(teb.readData());
		}
		assertTrue(teb.monitoringEnd());
		assertTrue(teb.disconnectDevice());

		assertEquals(300, amostra.getPosicaoCompleto());
		List<Integer> di = amostra.getDI_COMPLETO(), dii = amostra.getDII_COMPLETO(), diii = amostra.getDIII_COMPLETO();
		for (int i = 0; i < 300; i++) {
			// Checks the limb-lead relation DIII = DII − DI at every one of the 300 samples.
			assertEquals(dii.get(i) - di.get(i), diii.get(i));
		}
		// one second at about 72 beats/min holds an R wave: high in DII, deep (sign kept) in aVR
		assertTrue(Collections.max(dii) > 150);
		assertTrue(Collections.min(amostra.getaVR_COMPLETO()) < -100);
		assertEquals(dii.get(299).intValue(), amostra.DIILong()[299]);
	}
}
