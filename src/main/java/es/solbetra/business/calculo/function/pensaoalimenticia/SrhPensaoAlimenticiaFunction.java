/*
 * Finds a pension beneficiary for the main matrícula through
 * SrhBeneficiarioPensaoAlimenticiaSequenciaFunction. Depending on Modo, it returns that person's
 * CPF, their person code, or the value of the beneficiary's formula. The nested reports and the
 * formula's items are merged into this function's own trace.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia;

import es.brucutu.utils.TrataNumero;
import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.pensaoalimenticia.beneficiariopensaoalimenticiaseq.SrhBeneficiarioPensaoAlimenticiaSequenciaFunction;
import es.solbetra.business.calculo.function.pensaoalimenticia.beneficiariopensaoalimenticiaseq.SrhBeneficiarioPensaoAlimenticiaSequenciaFunctionFactory;
import es.solbetra.business.calculo.function.pessoa.PessoaFunctionUtil;
import es.solbetra.business.calculo.function.service.CalculaFormula;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Pensão alimentícia do beneficiário da sequência informada: o valor da fórmula dele para o tipo
 * de cálculo (dentro do período de pagamento: da competência inicial até a competência limite ou
 * até a idade limite), o CPF e o código da pessoa física. O item leva o credor (ou o beneficiário)
 * como pessoa e o CPF do beneficiário como referência.
 */
public class SrhPensaoAlimenticiaFunction extends SrhAbstractFunction {

	/**
	 * Chooses the returned type: FORMULA and COD_PESSOA give a BigDecimal, and CPF gives a String.
	 */
	public enum Modo {
		FORMULA, CPF, COD_PESSOA
	}

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private Modo modo;

	public SrhPensaoAlimenticiaFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, Modo modo) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.modo = modo;
	}

	@Override
	public Object calcular() {
		rc.appendRecuo();
		// Only the main matrícula identifies the beneficiary, but the formula later still receives
		// the whole list.
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		Integer sequencia = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.SEQUENCIA).getAsInteger();
		SrhBeneficiarioPensaoAlimenticiaSequenciaFunction beneficiarioFunction = new SrhBeneficiarioPensaoAlimenticiaSequenciaFunctionFactory(getContexto())
				.comParametro(new Parametro(TpParamFuncaoCalculoType.SEQUENCIA.name(), sequencia)).instanciar(matricula);
		// Sharing the indentation base keeps the nested report aligned with this one when it is
		// appended just below.
		beneficiarioFunction.setRecuoBase(rc.getRecuoBase());
		SrhBeneficiarioPensaoAlimenticiaModel beneficiario = beneficiarioFunction.calcular();
		rc.append(beneficiarioFunction);
		if (beneficiario == null) {
			// With no beneficiary at that sequence, CPF mode returns an empty string and the other
			// modes return 0. This happens before referencia or pessoa are set.
			return Modo.CPF.equals(modo) ? "" : BigDecimal.ZERO;
		}
		SrhPessoaFisicaModel pessoa = beneficiario.getPessoa();
		// A null CPF becomes an empty string and is not passed to TrataNumero.soNumero.
		String cpf = pessoa.getCpf() == null ? "" : TrataNumero.soNumero(pessoa.getCpf());
		setReferencia(cpf);
		setPessoa(beneficiario.getCredor() != null ? beneficiario.getCredor() : pessoa);
		// CPF and COD_PESSOA return before the payment-period check, so they give a value even
		// outside the period.
		if (Modo.CPF.equals(modo)) {
			return cpf;
		}
		if (Modo.COD_PESSOA.equals(modo)) {
			return new BigDecimal(pessoa.getCodPessoa());
		}
		if (!isPeriodoPagamento(beneficiario)) {
			rc.append("Fora do período de pagamento da pensão");
			return BigDecimal.ZERO;
		}
		String formula = beneficiario.getFormula(getContexto().getTpCalculo());
		if (formula == null || formula.trim().isEmpty()) {
			rc.append("Beneficiário sem fórmula para o cálculo " + getContexto().getTpCalculo());
			return BigDecimal.ZERO;
		}
		// The formula runs in its own CalculaFormula, labelled with the beneficiary's name and
		// sharing this function's indentation base. It receives all the matrículas.
		CalculaFormula calculaFormula = new CalculaFormula("Pensão de " + pessoa.getNome(), rc.getRecuoBase());
		BigDecimal valor = calculaFormula.calcular(formula, getContexto(), matriculas);
		rc.append(calculaFormula.getRc());
		getItensFuncao().addAll(calculaFormula.getItensFuncao());
		// Negative formula results are clamped, so -50 returns 0.
		return valor.max(BigDecimal.ZERO);
	}

	/**
	 * Returns true when the calculation competência falls inside the beneficiary's window,
	 * comparing competências as integers from ItensCalculoUtil.competenciaComoInt. Both the start
	 * and the limit are inclusive. The age limit excludes a beneficiary whose age on the
	 * competência's first day has reached it, so with limit 21 someone already 21 is out. Null
	 * bounds or a null birth date impose no restriction.
	 */
	private boolean isPeriodoPagamento(SrhBeneficiarioPensaoAlimenticiaModel beneficiario) {
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		int atual = ItensCalculoUtil.competenciaComoInt(competencia);
		if (beneficiario.getCompetenciaInicio() != null && ItensCalculoUtil.competenciaComoInt(beneficiario.getCompetenciaInicio()) > atual) {
			return false;
		}
		if (beneficiario.getCompetenciaLimitePag() != null && ItensCalculoUtil.competenciaComoInt(beneficiario.getCompetenciaLimitePag()) < atual) {
			return false;
		}
		if (beneficiario.getIdadeLimite() != null) {
			Date nascimento = beneficiario.getPessoa().getDataNascimento();
			if (nascimento != null && PessoaFunctionUtil.idade(nascimento, competencia.getPrimeiroDia()) >= beneficiario.getIdadeLimite()) {
				return false;
			}
		}
		return true;
	}
}
