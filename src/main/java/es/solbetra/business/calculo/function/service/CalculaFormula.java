/*
 * Parses and evaluates a formula by recursive descent over one string, keeping the read position
 * in a field. Precedence runs from comparison, the loosest, through sum and term to factor, and a
 * parenthesis restarts at comparison. Function calls are cut out whole as signatures. validar only
 * checks them, while calcular resolves and runs them and collects their items, reference, person
 * and dependant. An instance carries parse state, so calls on it must not overlap.
 */
package es.solbetra.business.calculo.function.service;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.ResolveFunction;
import es.solbetra.model.calculo.SrhItemFuncaoCalculoModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Avalia o texto de uma fórmula: números (com ponto ou vírgula decimal), + - * /, parênteses,
 * comparações (=, <>, >, >=, <, <=, que dão 1 ou 0) e chamadas de função NOME(param=valor, ...),
 * que são resolvidas por ResolveFunction e executadas sobre as matrículas informadas. O resumo
 * (rc) recebe a fórmula, cada função com o seu valor e o resumo da própria função.
 */
public class CalculaFormula {

	/**
	 * Label written before the formula in the summary. It is empty when none was given, and that
	 * suppresses the line.
	 */
	private final String descricao;
	private final ResumoCalculo rc;
	/**
	 * Grows across every calcular call on this instance. referencia, pessoa and pessoaDependente
	 * likewise keep their first non-null value.
	 */
	private final List<SrhItemFuncaoCalculoModel> itensFuncao = new ArrayList<SrhItemFuncaoCalculoModel>();
	private String referencia;
	/**
	 * Overwritten by each function that returns non-numeric text, so the last such text wins.
	 */
	private String resultadoTexto;
	private PessoaModel pessoa;
	private SrhPessoaFamiliaModel pessoaDependente;

	private String formula;
	/**
	 * Index of the next unread character, advanced by every parsing method.
	 */
	private int posicao;
	private Contexto contexto;
	private List<MatriculaCalc> matriculas;
	/**
	 * When true, function calls are checked and count as 1 instead of being run.
	 */
	private boolean somenteValidar;

	public CalculaFormula(String texto) {
		this(texto, 0);
	}

	public CalculaFormula(String texto, int recuoBase) {
		this.descricao = texto == null ? "" : texto;
		this.rc = new ResumoCalculo(recuoBase);
	}

	public BigDecimal calcular(String formula, Contexto contexto, List<MatriculaCalc> matriculas) {
		this.formula = formula == null ? "" : formula.trim();
		this.contexto = contexto;
		this.matriculas = matriculas;
		this.somenteValidar = false;
		this.posicao = 0;
		// An empty or null formula returns zero without writing to the summary.
		if (this.formula.isEmpty()) {
			return BigDecimal.ZERO;
		}
		if (!descricao.isEmpty()) {
			rc.append(descricao + " [" + this.formula + "]");
		}
		// Indentation is raised during evaluation so function lines nest under the formula's line.
		rc.appendRecuo();
		BigDecimal valor = avaliarFormulaCompleta();
		rc.subtrairRecuo();
		return valor;
	}

	/**
	 * Confere a sintaxe da fórmula e os nomes e parâmetros das funções sem executá-las.
	 */
	public void validar(String formula) {
		// contexto and matriculas are left as they are, because they are not read while only
		// validating.
		this.formula = formula == null ? "" : formula.trim();
		this.somenteValidar = true;
		this.posicao = 0;
		if (this.formula.isEmpty()) {
			throw new ExceptionBusiness("Fórmula não informada.");
		}
		// The value is discarded, and any syntax error or unknown function surfaces as
		// ExceptionBusiness.
		avaliarFormulaCompleta();
	}

	private BigDecimal avaliarFormulaCompleta() {
		BigDecimal valor = avaliarComparacao();
		pularEspacos();
		// Leftover text, such as the extra parenthesis in '1+2)', is an error rather than being
		// ignored.
		if (posicao < formula.length()) {
			throw erro("Caractere inesperado '" + formula.charAt(posicao) + "'");
		}
		return valor;
	}

	/**
	 * Only one comparison is allowed per level. '1<2<3' reads 1<2, then fails on the second '<' as
	 * an unexpected character.
	 */
	private BigDecimal avaliarComparacao() {
		BigDecimal esquerda = avaliarSoma();
		pularEspacos();
		String operador = lerOperadorComparacao();
		if (operador == null) {
			return esquerda;
		}
		BigDecimal direita = avaliarSoma();
		int comparacao = esquerda.compareTo(direita);
		boolean resultado;
		switch (operador) {
		case ">=":
			resultado = comparacao >= 0;
			break;
		case "<=":
			resultado = comparacao <= 0;
			break;
		case "<>":
		case "!=":
			resultado = comparacao != 0;
			break;
		case ">":
			resultado = comparacao > 0;
			break;
		case "<":
			resultado = comparacao < 0;
			break;
		// The default covers '=' and '=='. '2 = 2.00' is true because compareTo ignores scale.
		default:
			resultado = comparacao == 0;
		}
		return resultado ? BigDecimal.ONE : BigDecimal.ZERO;
	}

	private String lerOperadorComparacao() {
		// Two-character operators are tried first so that '>=' is not read as '>' followed by '='.
		String[] operadores = { ">=", "<=", "<>", "!=", "==", "=", ">", "<" };
		for (String operador : operadores) {
			if (formula.startsWith(operador, posicao)) {
				posicao += operador.length();
				return operador;
			}
		}
		return null;
	}

	private BigDecimal avaliarSoma() {
		BigDecimal valor = avaliarTermo();
		// Evaluation is left-associative, so '10-2-3' gives 5.
		while (true) {
			pularEspacos();
			if (posicao >= formula.length()) {
				return valor;
			}
			char c = formula.charAt(posicao);
			if (c == '+') {
				posicao++;
				valor = valor.add(avaliarTermo());
			} else if (c == '-') {
				posicao++;
				valor = valor.subtract(avaliarTermo());
			} else {
				return valor;
			}
		}
	}

	private BigDecimal avaliarTermo() {
		BigDecimal valor = avaliarFator();
		while (true) {
			pularEspacos();
			if (posicao >= formula.length()) {
				return valor;
			}
			char c = formula.charAt(posicao);
			if (c == '*') {
				posicao++;
				// Multiplication and division go through Matematica, while + and - use plain
				// BigDecimal arithmetic.
				valor = Matematica.multiplicar(valor, avaliarFator());
			} else if (c == '/') {
				posicao++;
				valor = Matematica.dividir(valor, avaliarFator());
			} else {
				return valor;
			}
		}
	}

	private BigDecimal avaliarFator() {
		pularEspacos();
		if (posicao >= formula.length()) {
			throw erro("Fórmula incompleta");
		}
		char c = formula.charAt(posicao);
		// Unary signs recurse, so '--3' is 3 and '-(2+1)' is -3.
		if (c == '-') {
			posicao++;
			return avaliarFator().negate();
		}
		if (c == '+') {
			posicao++;
			return avaliarFator();
		}
		if (c == '(') {
			posicao++;
			// A comparison is allowed inside parentheses, so '(2>1)*5' gives 5.
			BigDecimal valor = avaliarComparacao();
			pularEspacos();
			if (posicao >= formula.length() || formula.charAt(posicao) != ')') {
				throw erro("Falta o parêntese de fechamento");
			}
			posicao++;
			return valor;
		}
		if (Character.isDigit(c) || c == '.') {
			return lerNumero();
		}
		// A letter or underscore starts a function name, and the name may then contain digits.
		if (Character.isLetter(c) || c == '_') {
			return avaliarFuncao();
		}
		throw erro("Caractere inesperado '" + c + "'");
	}

	private BigDecimal lerNumero() {
		int inicio = posicao;
		while (posicao < formula.length() && Character.isDigit(formula.charAt(posicao))) {
			posicao++;
		}
		// Only one separator is taken, and only when a digit follows. So '.5' is 0.5 and '2,5' is
		// 2.5, but '3.' reads 3 and leaves the dot to fail as unexpected.
		if (posicao + 1 < formula.length() && (formula.charAt(posicao) == '.' || formula.charAt(posicao) == ',')
				&& Character.isDigit(formula.charAt(posicao + 1))) {
			posicao++;
			while (posicao < formula.length() && Character.isDigit(formula.charAt(posicao))) {
				posicao++;
			}
		}
		String numero = formula.substring(inicio, posicao).replace(',', '.');
		// A dot with no digit after it leaves nothing read and is rejected here.
		if (numero.isEmpty() || ".".equals(numero)) {
			throw erro("Número inválido");
		}
		return new BigDecimal(numero);
	}

	private BigDecimal avaliarFuncao() {
		int inicio = posicao;
		while (posicao < formula.length() && (Character.isLetterOrDigit(formula.charAt(posicao)) || formula.charAt(posicao) == '_')) {
			posicao++;
		}
		String nome = formula.substring(inicio, posicao);
		pularEspacos();
		String assinatura;
		if (posicao < formula.length() && formula.charAt(posicao) == '(') {
			int abertura = posicao;
			int fim = AssinaturaFunction.posicaoFechamento(formula, abertura);
			if (fim < 0) {
				throw erro("Falta o parêntese de fechamento da função " + nome);
			}
			// The signature is the name plus the whole parenthesised text. Spaces before '(' were
			// skipped, so 'F ( x=1 )' becomes 'F( x=1 )'.
			assinatura = nome + formula.substring(abertura, fim + 1);
			posicao = fim + 1;
		} else {
			// A bare name is called as if it were written with empty parentheses.
			assinatura = nome + "()";
		}
		if (somenteValidar) {
			validarFuncao(assinatura);
			// Returning 1 lets the arithmetic around the call, division included, still parse.
			return BigDecimal.ONE;
		}
		return executarFuncao(assinatura);
	}

	private void validarFuncao(String assinatura) {
		AssinaturaFunction assinaturaFunction = new AssinaturaFunction(assinatura);
		if (!new ResolveFunction().isFunctionExiste(assinatura)) {
			throw new ExceptionBusiness("Função [" + assinaturaFunction.getNomeFunction() + "] não existe.");
		}
		// Extracting the parameters checks their syntax, and the result is discarded.
		assinaturaFunction.extrairParametros();
	}

	private BigDecimal executarFuncao(String assinatura) {
		SrhAbstractFunction function = new ResolveFunction().getFunction(assinatura, contexto, matriculas);
		// Set one level deeper than this summary so the function's own lines nest under its call
		// line.
		function.setRecuoBase(rc.getRecuoBase() + 1);
		Object resultado = function.calcular();
		BigDecimal valor = converter(resultado);
		// Text that is not a number is kept as resultadoTexto and counts as zero in the
		// arithmetic.
		if (resultado instanceof String && valor == null) {
			resultadoTexto = (String) resultado;
			rc.append(assinatura + " = " + resultadoTexto);
			valor = BigDecimal.ZERO;
		} else {
			rc.append(assinatura + " = " + valor);
		}
		rc.append(function);
		itensFuncao.addAll(function.getItensFuncao());
		// Only the first function that supplies a reference, person or dependant sets them, and
		// later calls cannot overwrite them.
		if (referencia == null) {
			referencia = function.getReferencia();
		}
		if (pessoa == null) {
			pessoa = function.getPessoa();
		}
		if (pessoaDependente == null) {
			pessoaDependente = function.getPessoaDependente();
		}
		return valor;
	}

	/**
	 * Valor numérico do resultado de uma função; null para um texto que não é número.
	 */
	private static BigDecimal converter(Object resultado) {
		// A null result counts as zero, unlike non-numeric text, which returns null.
		if (resultado == null) {
			return BigDecimal.ZERO;
		}
		if (resultado instanceof BigDecimal) {
			return (BigDecimal) resultado;
		}
		if (resultado instanceof Number) {
			return new BigDecimal(resultado.toString());
		}
		if (resultado instanceof Boolean) {
			return ((Boolean) resultado) ? BigDecimal.ONE : BigDecimal.ZERO;
		}
		if (resultado instanceof Date) {
			// Dates become yyyyMMdd numbers, so a later date gives a larger number and date
			// comparisons work.
			return new BigDecimal(TreatDate.formatar((Date) resultado, "yyyyMMdd"));
		}
		String texto = resultado.toString().trim();
		try {
			// A comma decimal is accepted here too, so '1,5' gives 1.5.
			return new BigDecimal(texto.replace(',', '.'));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private void pularEspacos() {
		while (posicao < formula.length() && Character.isWhitespace(formula.charAt(posicao))) {
			posicao++;
		}
	}

	private ExceptionBusiness erro(String mensagem) {
		// The reported position is one-based.
		return new ExceptionBusiness(mensagem + " na posição " + (posicao + 1) + " da fórmula [" + formula + "].");
	}

	public ResumoCalculo getRc() {
		return rc;
	}

	public List<SrhItemFuncaoCalculoModel> getItensFuncao() {
		return itensFuncao;
	}

	public String getReferencia() {
		return referencia;
	}

	/**
	 * Texto devolvido por uma função de descrição (DsDecimo, DsPeriodo, Maiusculo...).
	 */
	public String getResultadoTexto() {
		return resultadoTexto;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public SrhPessoaFamiliaModel getPessoaDependente() {
		return pessoaDependente;
	}
}
