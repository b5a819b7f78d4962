package br.jalrivo.hc.telessaude.teleTransferencia.desktop.ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the TransferenciaWsService. There is no local WSDL: it is read from the address given,
 * the service address followed by "?wsdl".
 */
@WebServiceClient(name = "TransferenciaWsService", targetNamespace = "http://ws.web.transferencia.telessaude.hc.ufmg.br/")
public class TransferenciaWsService
    extends Service
{

    private final static QName TRANSFERENCIAWSSERVICE_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "TransferenciaWsService");
    private final static QName TRANSFERENCIAWSPORT_QNAME = new QName("http://ws.web.transferencia.telessaude.hc.ufmg.br/", "TransferenciaWsPort");

    public TransferenciaWsService(URL wsdlLocation) {
        super(wsdlLocation, TRANSFERENCIAWSSERVICE_QNAME);
    }

    /**
     * @return
     *     returns TransferenciaWs
     */
    @WebEndpoint(name = "TransferenciaWsPort")
    public TransferenciaWs getTransferenciaWsPort() {
        return super.getPort(TRANSFERENCIAWSPORT_QNAME, TransferenciaWs.class);
    }

}
