package es.solbetra.business.calculo.function;

import es.brucutu.business.ExceptionBusiness;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.type.TpFunctionType;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemFuncaoCalculoModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.types.funcao.TpCategoriaFuncaoType;
import es.solbetra.types.funcao.TpFunctionAcumuladorType;
import es.solbetra.types.funcao.TpFunctionCodigoVDType;
import es.solbetra.types.funcao.TpFunctionFgtsType;
import es.solbetra.types.funcao.TpFunctionIrrfType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaComplementarType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.service.CalculaFormula;

/**
 * Base das funções de fórmula: nome, contexto do cálculo e resumo (rc). Cada função devolve em
 * calcular() o tipo do seu resultado.
 */
public abstract class SrhAbstractFunction {

	/**
	 * Each function has its own resumo. The caller merges it with rc.append(function).
	 */
	protected ResumoCalculo rc = new ResumoCalculo();
	private String nome;
	private Contexto contexto;
	private List<SrhItemFuncaoCalculoModel> itensFuncao = new ArrayList<SrhItemFuncaoCalculoModel>();
	private String referencia;
	private PessoaModel pessoa;
	private SrhPessoaFamiliaModel pessoaDependente;
	private boolean propagouParametrosBaseIntegral;

	public SrhAbstractFunction(String nome, Contexto contexto) {
		this.nome = nome;
		this.contexto = contexto;
	}

	public abstract Object calcular();

	public String getNome() {
		return nome;
	}

	public Contexto getContexto() {
		return contexto;
	}

	public ResumoCalculo getRc() {
		return rc;
	}

	public void setRecuoBase(int recuoBase) {
		rc.setRecuoBase(recuoBase);
	}

	public String getParametrosFunctionAsString() {
		return "";
	}

	/**
	 * Itens de função (código, categoria e valor) gerados por esta função e pelas que ela chamou.
	 */
	public List<SrhItemFuncaoCalculoModel> getItensFuncao() {
		return itensFuncao;
	}

	/**
	 * Referência do item do cálculo (quantidade, percentual, documento) quando a função a define.
	 */
	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	/**
	 * Pessoa do item do cálculo (o beneficiário da pensão, por exemplo) quando a função a define.
	 */
	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * Dependente a que o item do cálculo se refere (plano de saúde do dependente, por exemplo).
	 */
	public SrhPessoaFamiliaModel getPessoaDependente() {
		return pessoaDependente;
	}

	public void setPessoaDependente(SrhPessoaFamiliaModel pessoaDependente) {
		this.pessoaDependente = pessoaDependente;
	}

	/**
	 * Se foi esta função que propagou no Contexto os parâmetros de base integral (e deve retirá-los).
	 */
	public boolean isPropagouParametrosBaseIntegral() {
		return propagouParametrosBaseIntegral;
	}

	public void setPropagouParametrosBaseIntegral(boolean propagouParametrosBaseIntegral) {
		this.propagouParametrosBaseIntegral = propagouParametrosBaseIntegral;
	}

	/**
	 * Copia para esta função os itens de função gerados pela função chamada.
	 */
	public void copiarItensFunction(SrhAbstractFunction function) {
		// Skips null and itself, so a function never copies its own items back onto itself.
		if (function == null || function == this) {
			return;
		}
		// Items accumulate. referencia, pessoa and dependente keep the first non-null value,
		// either this function's own or that of the first called function that set them.
		itensFuncao.addAll(function.getItensFuncao());
		if (referencia == null) {
			referencia = function.getReferencia();
		}
		if (pessoa == null) {
			pessoa = function.getPessoa();
		}
		if (pessoaDependente == null) {
			pessoaDependente = function.getPessoaDependente();
		}
	}

	/**
	 * Registra o valor da função como item de função do cálculo.
	 */
	public void gerarItemFuncao(Enum<?> tpFunction, BigDecimal valor) {
		// A null type records nothing, not even the value.
		if (tpFunction == null) {
			return;
		}
		SrhItemFuncaoCalculoModel itemFuncao = new SrhItemFuncaoCalculoModel();
		// The enum must have a TpFunctionType constant with the same name, or valueOf throws
		// IllegalArgumentException.
		itemFuncao.setCodFuncao(TpFunctionType.valueOf(tpFunction.name()).getValue());
		itemFuncao.setCategoriaFuncao(obterCategoria(tpFunction));
		itemFuncao.setValor(valor == null ? BigDecimal.ZERO : valor);
		itensFuncao.add(itemFuncao);
	}

	private TpCategoriaFuncaoType obterCategoria(Enum<?> tpFunction) {
		if (tpFunction instanceof TpFunctionIrrfType) {
			return TpCategoriaFuncaoType.IRRF;
		}
		if (tpFunction instanceof TpFunctionPrevidenciaType) {
			return TpCategoriaFuncaoType.PREVIDENCIA;
		}
		if (tpFunction instanceof TpFunctionPrevidenciaComplementarType) {
			return TpCategoriaFuncaoType.PREVIDENCIA_COMPLEMENTAR;
		}
		if (tpFunction instanceof TpFunctionFgtsType) {
			return TpCategoriaFuncaoType.FGTS;
		}
		if (tpFunction instanceof TpFunctionCodigoVDType) {
			return TpCategoriaFuncaoType.CODIGO_VD;
		}
		if (tpFunction instanceof TpFunctionAcumuladorType) {
			return TpCategoriaFuncaoType.ACUMULADOR;
		}
		// Enums outside these six types get a null category.
		return null;
	}

	/**
	 * Parâmetro da função; um parâmetro de mesmo nome propagado no Contexto (base integral, por
	 * exemplo) prevalece sobre o da assinatura.
	 */
	protected Parametro parametro(Parametros parametros, TpParamFuncaoCalculoType tipo) {
		// The Contexto is checked first, so a propagated parameter overrides the function's own
		// under the same name.
		if (contexto != null) {
			Parametro propagado = contexto.getParametro(tipo.name());
			if (propagado != null) {
				return propagado;
			}
		}
		return parametros == null ? null : parametros.getParametroPorNome(tipo.name());
	}

	protected Parametro parametroObrigatorio(Parametros parametros, TpParamFuncaoCalculoType tipo) {
		Parametro parametro = parametro(parametros, tipo);
		// A value that is blank after trimming counts as missing, just like an absent parameter.
		if (parametro == null || parametro.getValor() == null || parametro.getValor().toString().trim().isEmpty()) {
			throw new ExceptionBusiness("O parâmetro [" + tipo.getNome() + "] é obrigatório na função [" + nome + "].");
		}
		return parametro;
	}

	protected Integer parametroInteger(Parametros parametros, TpParamFuncaoCalculoType tipo) {
		Parametro parametro = parametro(parametros, tipo);
		return parametro == null ? null : parametro.getAsInteger();
	}

	protected BigDecimal parametroBigDecimal(Parametros parametros, TpParamFuncaoCalculoType tipo) {
		Parametro parametro = parametro(parametros, tipo);
		return parametro == null ? null : parametro.getAsBigDecimal();
	}

	protected String parametroString(Parametros parametros, TpParamFuncaoCalculoType tipo) {
		Parametro parametro = parametro(parametros, tipo);
		// Null when the parameter is absent or has no value; otherwise the trimmed text.
		return parametro == null || parametro.getValor() == null ? null : parametro.getValor().toString().trim();
	}

	protected boolean parametroSim(Parametros parametros, TpParamFuncaoCalculoType tipo) {
		Parametro parametro = parametro(parametros, tipo);
		// False when the parameter is absent or its value is not Boolean.TRUE.
		return parametro != null && Boolean.TRUE.equals(parametro.getAsBoolean());
	}

	/**
	 * Competência dos parâmetros Mes e Ano; o que não for informado vem da competência do cálculo.
	 */
	protected SrhCompetenciaModel obterCompetencia(Parametros parametros) {
		// Unlike the other helpers, this one needs a non-null contexto.
		SrhCompetenciaModel competenciaCalculo = contexto.getCompetenciaCalculo();
		Integer mes = parametroInteger(parametros, TpParamFuncaoCalculoType.MES);
		Integer ano = parametroInteger(parametros, TpParamFuncaoCalculoType.ANO);
		// Example: calculation month 5, only Mes = 3 informed. The result is a new competence for
		// month 3 of the calculation's year. A pair equal to the calculation's returns the
		// calculation's own instance.
		if (mes == null && ano == null) {
			return competenciaCalculo;
		}
		if (mes == null) {
			mes = competenciaCalculo.getNrMesCompetencia();
		}
		if (ano == null) {
			ano = competenciaCalculo.getNrAnoCompetencia();
		}
		if (mes.equals(competenciaCalculo.getNrMesCompetencia()) && ano.equals(competenciaCalculo.getNrAnoCompetencia())) {
			return competenciaCalculo;
		}
		return new SrhCompetenciaModel(mes, ano);
	}

	/**
	 * Verba cuja fórmula está sendo calculada, ou null fora do cálculo de uma verba.
	 */
	protected SrhVerbaModel getVerbaEmExecucao() {
		return contexto == null ? null : contexto.getCodigoTopoPilhaExecucao();
	}

	/**
	 * Executa uma função chamada por esta: o resumo e os itens de função passam para esta função.
	 */
	protected BigDecimal calcularFuncao(SrhAbstractFunction function) {
		// The called function indents its resumo from this function's level.
		function.setRecuoBase(rc.getRecuoBase());
		Object resultado = function.calcular();
		// The result is logged before its type is checked, so non-numeric results still appear in
		// the resumo.
		rc.append(function.getNome() + ": " + resultado);
		rc.append(function);
		copiarItensFunction(function);
		// A null result counts as zero.
		if (resultado == null) {
			return BigDecimal.ZERO;
		}
		if (resultado instanceof BigDecimal) {
			return (BigDecimal) resultado;
		}
		if (resultado instanceof Number) {
			// Other Number types go through toString, e.g. Integer 3 becomes 3. Non-numeric
			// results (Boolean, String) count as zero.
			return new BigDecimal(resultado.toString());
		}
		return BigDecimal.ZERO;
	}

	/**
	 * Se a verba está na pilha de execução (é a que está sendo calculada ou uma das que a chamaram).
	 */
	protected boolean isVerbaEmExecucao(SrhVerbaModel verba) {
		if (contexto == null || verba == null) {
			return false;
		}
		for (SrhVerbaModel emExecucao : contexto.getPilhaCodigosEmExecucao()) {
			// Compared by NrVerba rather than by instance, so a different object for the same
			// verba still matches.
			if (emExecucao.getNrVerba().equals(verba.getNrVerba())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Numa combinação, a matrícula de agente político, comissionado ou conselheiro (a que recebe as
	 * vantagens do efetivo); senão a primeira.
	 */
	protected MatriculaCalc matriculaPrincipal(List<MatriculaCalc> matriculas) {
		// The first agent, comissionado or conselheiro in list order wins. An empty list throws
		// IndexOutOfBoundsException at get(0).
		for (MatriculaCalc matricula : matriculas) {
			if (matricula.isAgentePolitico() || matricula.isComissionado() || matricula.isConselheiro()) {
				return matricula;
			}
		}
		return matriculas.get(0);
	}

	/**
	 * Avalia um trecho de fórmula (parâmetro de SE, E, OU, VlExp) sobre as matrículas da verba em
	 * cálculo; o resumo e os itens de função passam para esta função.
	 */
	protected BigDecimal avaliarExpressao(String expressao) {
		// The formula works on a copy of the current attribution's matriculas.
		List<MatriculaCalc> matriculas = new ArrayList<MatriculaCalc>(contexto.getMatriculasAtribuicaoCorrente());
		CalculaFormula calculaFormula = new CalculaFormula("", rc.getRecuoBase());
		BigDecimal valor = calculaFormula.calcular(expressao, contexto, matriculas);
		rc.append(expressao + " = " + valor);
		rc.append(calculaFormula.getRc());
		itensFuncao.addAll(calculaFormula.getItensFuncao());
		// The same first-non-null rule as in copiarItensFunction.
		if (referencia == null) {
			referencia = calculaFormula.getReferencia();
		}
		if (pessoa == null) {
			pessoa = calculaFormula.getPessoa();
		}
		if (pessoaDependente == null) {
			pessoaDependente = calculaFormula.getPessoaDependente();
		}
		return valor;
	}
}
