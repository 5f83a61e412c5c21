package es.solbetra.controlador.calculo.rescisao.validator;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.calculo.ExisteCalculoEmExecucaoRetorno;
import es.solbetra.controlador.calculo.ExisteCalculoEmExecucaoVerificador;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;

/**
 * Whether the termination calculation can run now: calculations are not blocked by the system
 * parameters and none is running in the entity (the period's dates and terminations are checked by
 * the screen afterwards).
 */
public class CondicaoExecucaoCalculoRescisaoValidator {

	private DaoBase dao;

	public CondicaoExecucaoCalculoRescisaoValidator(DaoBase dao) {
		this.dao = dao;
	}

	public EsMensagens validar(CalculoRescisaoModelView calculoRescisao) {
		// The system-parameter block messages are the base list. The running-calculation messages
		// are appended to it, so both can be reported together.
		EsMensagens esMensagens = new SrhParameterSystemBO(dao).obterValidacaoDeBloqueioDeExecucaoCalculo();

		// The check is per session entity: a calculation of any kind running there blocks this
		// one.
		ExisteCalculoEmExecucaoRetorno emExecucao = new ExisteCalculoEmExecucaoVerificador().existeCalculoEmExecucaoPorEntidade(dao.getAuxSession().getCodEntidade());
		// The verifier's messages are added only when a calculation is actually running.
		if (emExecucao.getExiste()) {
			esMensagens.adicionar(emExecucao.getEsMensagens());
		}

		return esMensagens;
	}
}
