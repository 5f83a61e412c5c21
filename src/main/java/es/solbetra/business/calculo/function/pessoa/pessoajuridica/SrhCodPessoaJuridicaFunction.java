/*
 * Resolves the required CNPJ parameter to a legal-entity person code by delegating the lookup to
 * PessoaContabilUtil. A missing code becomes zero, and the digits-only CNPJ is logged with the
 * result.
 */
package es.solbetra.business.calculo.function.pessoa.pessoajuridica;

import es.brucutu.utils.TrataNumero;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.contabil.PessoaContabilUtil;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.math.BigDecimal;

/**
 * Código da pessoa jurídica com o CNPJ informado: entre as pessoas carregadas para o cálculo e,
 * sem ela, no cadastro; zero quando não existe.
 */
public class SrhCodPessoaJuridicaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CodPessoaJuridica";

	private Parametros parametros;

	public SrhCodPessoaJuridicaFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		String parametroCnpj = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CNPJ).getAsString();
		// This digits-only form is used only in the log line.
		String cnpj = TrataNumero.soNumero(parametroCnpj);
		// The lookup receives the raw parameter text, not the digits-only value, so any
		// normalising is left to PessoaContabilUtil.
		Integer codPessoa = PessoaContabilUtil.codPessoaPorCnpj(getContexto(), parametroCnpj);
		bigDecimal = codPessoa == null ? BigDecimal.ZERO : new BigDecimal(codPessoa);
		rc.append("CNPJ " + cnpj + ": pessoa " + bigDecimal);
		return bigDecimal;
	}
}
