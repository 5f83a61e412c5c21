/*
 * Contract of a periodic envio generator: carregarDados takes a connection and a number,
 * gerarEnvioEsocial returns the envios, getEntradasLogDiagnostico the log entries.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import es.dao.Conexao;
import java.util.List;

public interface GeradorEnviosPeriodicosInterface {
	List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial();

	List<Object> getEntradasLogDiagnostico();

	void carregarDados(Conexao conexao, Integer numero);
}
