package es.solbetra.business.calculo.function;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhVerbaModel;
import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.service.CalculaFormula;

public class FormulaValidator {
	/**
	 * ExceptionBusiness becomes an error message. Other exceptions propagate, and no errors means
	 * a valid formula.
	 */
	public EsMensagens validar(SrhVerbaModel srhVerbaModel) {
		// confere a sintaxe da fórmula, a existência das funções e os parâmetros de cada uma
		EsMensagens esMensagens = new EsMensagens();
		try {
			new CalculaFormula("").validar(srhVerbaModel.getDsVerbaFormula());
		} catch (ExceptionBusiness e) {
			esMensagens.adicionarNovoErro(e.getMessage());
		}
		return esMensagens;
	}
}
