/*
 * Checks, before a function runs, that every required parameter type was supplied. The first
 * missing one raises ExceptionBusiness, naming the parameter's display name and the function
 * signature.
 */
package es.solbetra.business.calculo.function;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

/**
 * Valida que os parâmetros obrigatórios de uma função foram informados.
 */
public class ParametroObrigatorioValidator {
	private String assinatura;
	private Parametros parametros;
	private TpParamFuncaoCalculoType[] obrigatorios;

	public ParametroObrigatorioValidator(String assinatura, Parametros parametros, TpParamFuncaoCalculoType... obrigatorios) {
		this.assinatura = assinatura;
		this.parametros = parametros;
		this.obrigatorios = obrigatorios;
	}

	/**
	 * Checks go in constructor order and stop at the first gap. A null Parametros counts as
	 * nothing supplied, and an empty obrigatorios array always passes.
	 */
	public void validar() {
		for (TpParamFuncaoCalculoType obrigatorio : obrigatorios) {
			if (parametros == null || !parametros.isParametroInformado(obrigatorio.name())) {
				throw new ExceptionBusiness("O parâmetro [" + obrigatorio.getNome() + "] é obrigatório na função [" + assinatura + "].");
			}
		}
	}
}
