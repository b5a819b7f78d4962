/*
 * Pulls from a remote server the patients, with their consultations, held for the establishment of
 * the user who logged in last, and stores them locally. sincronizarPacientesConsultasHistoricos
 * first resolves the establishment through carregarEstabelecimento (last login, then professional,
 * then that professional's establishment links). retornarListaDeConsultas then sends it as JSON in
 * a "filtro" header of a GET and parses the reply. Each patient is handed to the two
 * synchronizers. A missing establishment or a failed request ends the run without writing
 * anything.
 */
package br.jalrivo.hc.telessaude.sad_anticoagulacao.api.v1.request;

import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Consulta;
import br.jalrivo.hc.telessaude.sad_anticoagulacao.entidades.Paciente;
import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo.SicronismoHistoricoClinicoReceber;
import br.jalrivo.hc.telessaude.sigtel.AnticoagulacaoSpring.sincronismo.SicronismoPacienteConsultaReceber;
import br.jalrivo.hc.telessaude.sigtel.dao.EstabelecimentoPessoaDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.ProfissionalDAO;
import br.jalrivo.hc.telessaude.sigtel.dao.UsuarioDAO;
import br.jalrivo.hc.telessaude.sigtel.entidades.Estabelecimento;
import br.jalrivo.hc.telessaude.sigtel.entidades.EstabelecimentoPessoa;
import br.jalrivo.hc.telessaude.sigtel.entidades.Profissional;
import br.jalrivo.hc.telessaude.sigtel.entidades.Usuario;
import br.jalrivo.hc.telessaude.sigtel.exception.DAOException;
import br.jalrivo.hc.telessaude.sigtel.utils.GsonUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class PacientesConsultasService implements Serializable{

    @Autowired
    private Environment env;

    @Autowired
    private UsuarioDAO usuarioDAO;

    @Autowired
    private EstabelecimentoPessoaDAO estabelecimentoPessoaDAO;

    @Autowired
    private ProfissionalDAO profissionalDAO;

    @Autowired
    private SicronismoPacienteConsultaReceber sicronismoPacienteConsultaReceber;

    @Autowired
    private SicronismoHistoricoClinicoReceber sicronismoHistoricoClinicoReceber;

    @Transactional
    public void sincronizarPacientesConsultasHistoricos() throws DAOException {
        Estabelecimento estabelecimento = carregarEstabelecimento();
        // With no establishment link for the logged professional there is nothing to filter by, so
        // no request is made.
        if (estabelecimento == null) {
            return;
        }
        // A null list (status other than 200, empty body, or any exception in the request) becomes
        // an empty list in the loop below, so the method simply returns.
        List<Paciente> lista = retornarListaDeConsultas(estabelecimento);
        // each patient is stored with its last history, as the server sends them
        for (Paciente paciente : lista != null ? lista : Arrays.<Paciente>asList()) {
            sicronismoPacienteConsultaReceber.sincronizarPaciente(paciente);
            // A patient whose history is null is stored without one; the patient is always passed
            // before its history.
            if (paciente.getHistoricoClinico() != null) {
                sicronismoHistoricoClinicoReceber.sincronizarHistoricoClinico(paciente.getHistoricoClinico());
            }
        }
    }


    /**
     * Returns the server's patients for the establishment, or null on any failure. The string body
     * "parameters" goes with the GET; the filter itself travels only in the header.
     */
    private List<Paciente> retornarListaDeConsultas(Estabelecimento estabelecimento) {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("filtro", GsonUtils.getInstanceWithStringDateAdapter().toJson(estabelecimento));
            HttpEntity<String> entity = new HttpEntity<>("parameters", headers);

            RestTemplate restTemplate = new RestTemplate();

            // The URL is the "urlbase" property from the Spring Environment plus a fixed path.
            // RestTemplate raises 4xx and 5xx replies as exceptions, so those reach the catch
            // below rather than the status check.
            ResponseEntity<String> response = restTemplate.exchange(env.getProperty("urlbase") + "/paciente/retornarPacienteConsultas", HttpMethod.GET, entity, String.class);

            // Only a 200 with a body is parsed; for example, a 204 No Content reply returns null.
            if (!response.hasBody() || response.getStatusCodeValue() != 200) {
                return null;
            }

            // The body must be a JSON array of Paciente, read with the same Gson date adapter used
            // to write the header; Arrays.asList wraps it in a fixed-size list.
            Paciente[] retorno = GsonUtils.getInstanceWithStringDateAdapter().fromJson(response.getBody(), Paciente[].class);

            return Arrays.asList(retorno);

        } catch (Exception e) {
            System.err.println("Não foi possivel logar no servidor");
        }

        return null;
    }




        /**
         * Follows the most recent login through user, professional and the professional's id to
         * its establishment links. With several links, the first one the DAO returns is used; with
         * none, the result is null.
         */
        @Transactional
    public Estabelecimento carregarEstabelecimento() throws DAOException {
        Usuario user = usuarioDAO.consultarUltimoLogin();
        Profissional pro = profissionalDAO.consultarPorUsuario(user);

        List<EstabelecimentoPessoa> lista = estabelecimentoPessoaDAO.consultarPorPessoa(pro.getId());

        return lista.isEmpty() ? null : lista.get(0).getEstabelecimento() ;
    }

}
