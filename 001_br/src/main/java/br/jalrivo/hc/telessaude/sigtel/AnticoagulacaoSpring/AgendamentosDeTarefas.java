/*
 * Runs two recurring synchronization jobs, each only when the environment property sincronizar
 * equals true in any letter case. Every minute, on the scheduler thread, patient consultations and
 * then clinical histories are sent. Every hour, on the pool named executor, basic data is
 * synchronized and then the consultations-and-histories service runs. Each job catches any
 * exception and prints it, so a failed run returns normally and the schedule continues.
 */
package br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1.request.PacientesConsultasService;
import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo.SicronismoDadosBasicos;
import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo.SicronismoHistoricoClinicoEnviar;
import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo.SicronismoPacienteConsultaEnviar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
@EnableScheduling
public class AgendamentosDeTarefas {

    private static final String TIME_ZONE = "America/Sao_Paulo";
    @Autowired
    private Environment env;
    /**
     * Delays in milliseconds for fixedDelay: MINUTO is 60 000 and HORA 3 600 000. They are final
     * fields set from constant expressions, so they are compile-time constants, which annotation
     * values require.
     */
    private final long SEGUNDO = 1000;
    private final long MINUTO = SEGUNDO * 60;
    private final long HORA = MINUTO * 60;
    private final long SEIS_HORAS = HORA * 6;
    @Autowired
    private SicronismoDadosBasicos sicronismoDadosBasicos;
    @Autowired
    private SicronismoPacienteConsultaEnviar sicronismoPacienteConsulta;
    @Autowired
    private SicronismoHistoricoClinicoEnviar sicronismoHistoricoClinicoEnviar;
    @Autowired
    private PacientesConsultasService pacientesConsultasService;

    // Runs on the scheduler thread, so each run starts a minute after the previous one has ended.
    @Scheduled(fixedDelay = MINUTO, zone = TIME_ZONE)
    public void atualizarDados() {
        try {
            String sincronizar = env.getProperty("sincronizar");
            if (sincronizar.equalsIgnoreCase("true")) {
                // patients first: a history on the server needs its patient there
                sicronismoPacienteConsulta.sincronizarPacienteConsulta();
                sicronismoHistoricoClinicoEnviar.sincronizarHistoricoClinico();
            }
        } catch (Exception ex) {
            System.err.println(ex);
        }
    }

    @Async("executor")
    @Scheduled(fixedDelay = HORA, zone = TIME_ZONE)
    public void atualizarDadosBasicos() {
        try {
            String sincronizar = env.getProperty("sincronizar");
            if (sincronizar.equalsIgnoreCase("true")) {
                sicronismoDadosBasicos.sicronizarDadosBasicos();
                pacientesConsultasService.sincronizarPacientesConsultasHistoricos();
            }
        } catch (Exception ex) {
            System.err.println(ex);
        }
    }
}
