package es.solbetra.controlador.calculo;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;

/**
 * Launches (movements) of the entity cannot be recorded while one of its calculations runs, since
 * the calculation reads them.
 */
public class ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo {

	private AuxSessionModel auxSession;

	public ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * The same check as validarRetornandoString, as messages. No error is added when launches are
	 * allowed, so an empty EsMensagens means the change may go on.
	 */
	public EsMensagens validarRetornandoEsMensagem() {
		EsMensagens esMensagens = new EsMensagens();
		String erro = validarRetornandoString();
		if (!erro.isEmpty()) {
			esMensagens.adicionarNovoErro(erro);
		}
		return esMensagens;
	}

	/**
	 * The reason the launch is blocked, or an empty text when it is not.
	 */
	public String validarRetornandoString() {
		ExisteCalculoEmExecucaoRetorno retorno = new ExisteCalculoEmExecucaoVerificador().existeCalculoEmExecucaoPorEntidade(auxSession.getCodEntidade());
		if (!retorno.getExiste()) {
			return "";
		}
		StringBuilder erro = new StringBuilder("Não é permitido incluir, alterar ou excluir lançamentos durante a execução de cálculo.");
		// Each message from the check is appended after the fixed sentence, separated by one
		// space, so one text carries both.
		for (Mensagem mensagem : retorno.getEsMensagens().getMensagens()) {
			erro.append(" ").append(mensagem.getMensagem());
		}
		return erro.toString();
	}
}
