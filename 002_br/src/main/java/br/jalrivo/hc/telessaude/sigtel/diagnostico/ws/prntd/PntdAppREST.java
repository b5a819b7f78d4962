/*
 * Reads professionals, enabled municipalities, health units and requesters from the PNTD API. Each
 * method builds a query path under the shared static PNTD_HOST, fetches it with a new
 * WSClientPNTD, and throws when the reply is missing or not ok. A single record is parsed from the
 * first data element, while lists are parsed by re-serialising the whole data array. servicoOnline
 * reuses WSClient.temInternet as a reachability check on the same host.
 */
package br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd;

import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.AppREST;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.WSClient;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades.EstabelecimentoPRNTD;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades.MunicipioPRNTD;
import br.jalrivo.hc.telessaude.sigtel.diagnostico.ws.prntd.entidades.ProfissionalPRNTD;

import java.net.URLEncoder;
import java.util.Arrays;

public class PntdAppREST extends AppREST 
{
    /**
     * Address of the PNTD registry: setting pntd.host, applied through setPntdHost.
     */
    public static String PNTD_HOST = "https://pntd.telessaude.ufrn.br/ptd/api/v1";

    /**
     * A null or blank host keeps the address in use.
     */
    public static void setPntdHost(String host) {
        // The value is trimmed before storing; PNTD_HOST is static, so the change affects every
        // instance and servicoOnline.
        if (host != null && !host.trim().isEmpty()) {
            PNTD_HOST = host.trim();
        }
    }

    public ProfissionalPRNTD retornarProfissional(String cpf) throws Exception 
    {
        // A null or blank cpf returns null without any request; otherwise the cpf is URL-encoded
        // into the query.
        if(cpf != null && !cpf.trim().isEmpty()) {
            String path = String.format("/profissionalsaude?tipo_exame=ecg&cpf=%s&with=vinculos.ocupacao;vinculos.registro;vinculos.registro.orgao;vinculos.registro.unidadeFederativa;cns;vinculos.unidade;vinculos.unidade.municipio;vinculos.unidade.municipio.unidadeFederativa;municipio.unidadeFederativa",URLEncoder.encode(cpf, "UTF-8"));
            // WSClientPNTD.get returns null when the response has no entity, which is reported
            // here as an Exception.
            ObjetoRequisicaoPRNTD response = new WSClientPNTD().get(PNTD_HOST + path);
            if (response == null)
                throw new Exception("Resposta sem conteúdo do PNTD");
            if (response.responseOk()) {
                // Only the first record is used; with an empty data array, aux is null and Gson
                // returns null for a null string.
                String aux = response.getData().length > 0 ? response.getData()[0].toString() : null;
                return gson.fromJson(aux, ProfissionalPRNTD.class);
            }
            else 
                throw new Exception(response.getMessage());
        }
        return null;
    }

    public MunicipioPRNTD[] buscarMunicipiosHabilitados(ProfissionalPRNTD prof) throws Exception
    {
        if(prof != null && prof.getMunicipio() != null) {
            // Needs the professional's municipality to carry a unidade federativa; its sigla is
            // inserted into the path without URL encoding.
            String path = String.format("/uf/%s/municipiohabilitado?with=unidadeFederativa", prof.getMunicipio().getUnidade_federativa().getSigla());
            ObjetoRequisicaoPRNTD response = new WSClientPNTD().get(PNTD_HOST + path);
            if (response == null)
                throw new Exception("Resposta sem conteúdo do PNTD");
            if (response.responseOk()) {
                String aux = response.getData().length > 0 ? response.getData()[0].toString() : null;
                // Arrays.asList(...).toString() joins each element's toString inside brackets
                // separated by commas, so this parses as a JSON array only when every element
                // prints as JSON.
                return gson.fromJson(Arrays.asList(response.getData()).toString(), MunicipioPRNTD[].class);
            }
            else
                throw new Exception(response.getMessage());
        }
        return null;
    }

    public EstabelecimentoPRNTD[] buscarEstabelecimentos(Long ibge) throws Exception
    {
        // A null ibge returns null without a request; the code is formatted into the query as a
        // decimal number.
        if(ibge == null)
            return null;
        String path = String.format("/unidade?municipio=%s", ibge);
        ObjetoRequisicaoPRNTD response = new WSClientPNTD().get(PNTD_HOST + path);
        if (response == null)
            throw new Exception("Resposta sem conteúdo do PNTD");
        if (response.responseOk()) {
            String aux = response.getData().length > 0 ? response.getData()[0].toString() : null;
            return gson.fromJson(Arrays.asList(response.getData()).toString(), EstabelecimentoPRNTD[].class);
        }
        else
            throw new Exception(response.getMessage());
    }

    public ProfissionalPRNTD[] buscarSolicitantesMunicipio(Long ibge) throws Exception
    {
        if(ibge == null)
            return null;
        String path = String.format("/solicitante?tipo_exame=ecg&municipio=%s&with=vinculos.ocupacao;vinculos.registro;vinculos.registro.orgao;vinculos.registro.unidadeFederativa;cns;vinculos.unidade;vinculos.unidade.municipio;vinculos.unidade.municipio.unidadeFederativa",ibge);
        ObjetoRequisicaoPRNTD response = new WSClientPNTD().get(PNTD_HOST + path);
        if (response == null)
            throw new Exception("Resposta sem conteúdo do PNTD");
        if (response.responseOk()) {
            String aux = response.getData().length > 0 ? response.getData()[0].toString() : null;
            return gson.fromJson(Arrays.asList(response.getData()).toString(), ProfissionalPRNTD[].class);
        }
        else
            throw new Exception(response.getMessage());
    }

    public static boolean servicoOnline() {
        // True only when a GET to this profissionalsaude query on the current PNTD_HOST answers
        // 200 within the connect timeout.
        return WSClient.temInternet(PNTD_HOST + "/profissionalsaude?tipo_exame=ecg&cpf=00000000000");
    }
}
