package es.solbetra.controlador.esocial.integracao.config.naoperiodicos;

import es.dao.Conexao;
import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;

import java.util.List;

/**
 * Builds, inside the batch task, the envios of one kind to be recorded together (e.g. every
 * active matrícula of a kind of public person).
 */
public abstract class MontadorDados {
	
	/**
	 * Called before the batch transaction opens. A null or empty result makes the batch task fail.
	 */
	public abstract List<? extends ObjetoBaseEnvioEsocial> montarEnvios(Conexao conexao);
}
