package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.entidades.Profissional;
import br.jalrivo.hc.telessaude.stubs.pntd.PntdServidor;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PntdAppRESTTest {

    private static PntdServidor registro;

    @BeforeAll
    static void iniciar() throws Exception {
        registro = new PntdServidor();
        JsonObject rn = registro.adicionarUf(24, "Rio Grande do Norte", "RN");
        JsonObject natal = registro.adicionarMunicipio(2408102, "Natal", rn, true);
        JsonObject ubs = registro.adicionarUnidade("2653982", "UBS Natal", natal);
        registro.adicionarProfissional("52998224725", "Operador", natal, PntdServidor.EXECUTANTE, ubs);
        registro.publicar(0);
        PntdAppREST.setPntdHost(registro.getEndereco());
    }

    @AfterAll
    static void parar() {
        registro.parar();
    }

    @Test
    void profissionalEncontradoPeloCpfNoRegistroEDesconhecidoRecusado() throws Exception {
        Profissional prof = new PntdAppREST().retornarProfissional("529.982.247-25").converterObjeto();
        assertEquals("Operador", prof.getNome());
        assertEquals("2408102", prof.getMunicipioSelecionado().getIbge());
        assertEquals("2653982", prof.getEstabelecimentos().iterator().next().getCns());

        assertNull(new PntdAppREST().retornarProfissional("11144477735"));
    }
}
