/*
 * Helpers for an alimony and income-tax calculation loop that work on the payroll items already
 * calculated for a registration. Each method keeps only items whose verba has the requested
 * calculation type. It finds a verba by searching for function names in that verba's formula text,
 * case-insensitively. obterVerbasPensaoAlimenticia builds one view per alimony verba that uses
 * VlTotalLiquido, splitting the formula at '*' into a percentage.
 * calcularValorBasePensaoAlimenticia then computes the base for each view. The remaining methods
 * read IRRF and social-security values, and compare or total the loop snapshots, taking each
 * registration's latest snapshot by highest indice.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.loop;

import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.irrf.TpBaseIRRFType;
import es.solbetra.business.calculo.function.irrf.vldeducaodependentes.SrhVlDeducaoDependentesIRRFMatriculaFunction;
import es.solbetra.business.calculo.function.pensaoalimenticia.beneficiariopensaoalimenticiaseq.SrhBeneficiarioPensaoAlimenticiaSequenciaFunction;
import es.solbetra.business.calculo.function.pensaoalimenticia.beneficiariopensaoalimenticiaseq.SrhBeneficiarioPensaoAlimenticiaSequenciaFunctionFactory;
import es.solbetra.business.calculo.function.pensaoalimenticia.validator.FormulaBeneficiarioValidator;
import es.solbetra.business.calculo.function.service.CalculaFormula;
import es.solbetra.business.calculo.function.type.TpFunctionType;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.ParametroExtractor;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.util.lei152702025.ImpostoRendaPessoaFisicaLei152702025;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no fields and keeps no state between calls, so every result depends only on the arguments
 * and the objects they reach.
 */
public class LoopPensaoAlimenticiaImpostoRendaUtil {
	
	
	/**
	 * Calcula a base para pensÃ£o alimenticia 
	 * @param matriculaCalc 
	 * @param pensao 
	 * @param listItensCalculos 
	 * @param tpCalculo 
	 */
	public BigDecimal calcularValorBasePensaoAlimenticia(Contexto contexto, TpCalculoType tpCalculo, MatriculaCalc matriculaCalc, LoopItemCalculoPensaoAlimenticiaModelView pensao, List<SrhItemCalculoModel> listItensCalculos) {
		BigDecimal valorBase = BigDecimal.ZERO;
		
		// The beneficiary formula is chosen by contexto.getTpCalculo(), while the items are
		// filtered by the tpCalculo argument, so the two can differ. The percentage after '*' is
		// removed here and applied elsewhere: "VlTotalLiquido(...) * 0.3" becomes
		// "VlTotalLiquido(...)".
		String formulaCalcular = removerPercentualPensao(pensao.getBeneficiarioPensao().getFormula(contexto.getTpCalculo()));
		if (formulaCalcular.toUpperCase().contains(TpFunctionType.VLTOTALLIQUIDO.name())) {
			// A VlTotalLiquido base is rebuilt by summing the loop's own items instead of
			// evaluating the formula, leaving out the verba numbers listed in its
			// NaoContabilizarVerbas parameter.
			valorBase = obterValorBaseFormulaVlTotalLiquido(contexto, tpCalculo, listItensCalculos, obterVerbasNaoContabilizarDaFormula(formulaCalcular));
		} else {
			CalculaFormula calculaFormula = new CalculaFormula("");
			// Only a formula the validator accepts is evaluated, against a list holding just this
			// registration; otherwise the value already stored on the pension item is used as the
			// base.
			if (new FormulaBeneficiarioValidator().validar(contexto.getTpCalculo(), pensao.getBeneficiarioPensao())) {
				valorBase = calculaFormula.calcular(formulaCalcular, contexto, new MatriculasCalc(matriculaCalc).getAsListMatriculasCalc());
			} else {
				//pega o valor que ja foi calculado 
				valorBase = pensao.getValorItemCalculo();
			}
		}
		
		return valorBase;
	}

	
	/**
	 * Calcula o valor da formula "VlTotalLiquido"
	 * @param contexto
	 * @param tpCalculo
	 * @param listItensCalculos
	 * @param verbasNaoContabilizarDaFormula 
	 * @return
	 */
	private BigDecimal obterValorBaseFormulaVlTotalLiquido(Contexto contexto, TpCalculoType tpCalculo, List<SrhItemCalculoModel> listItensCalculos, List<Integer> verbasNaoContabilizarDaFormula) {
		// Net sum of the items of tpCalculo. In a termination only items whose formula contains
		// VlSaldoSalario count, and the exclusion list is not consulted. Otherwise excluded
		// numbers are skipped, vantagens are added, and descontos are subtracted unless
		// isVerbaNaoContabilizar matches. Items that are neither vantagem nor desconto add
		// nothing. Example: vantagens 5000 and 300, an IRRF desconto of 600 and a loan desconto of
		// 200 give 5000 + 300 - 200 = 5100.
		BigDecimal valorBase = BigDecimal.ZERO;
		for (SrhItemCalculoModel itemCalculo : listItensCalculos) {
			if (!itemCalculo.getVerba().getTpCalculo().equals(tpCalculo)) {
				continue;
			}
			
			if (contexto.getTpCalculo().isRescisao()) {
				//se for rescisao, considera apenas as verbas de saldo de salario
				if (isVerbaContemFuncao(itemCalculo, TpFunctionType.VLSALDOSALARIO.name())) {
					if (itemCalculo.getVerba().isVantagem()) {
						valorBase = valorBase.add(itemCalculo.getValor());
					} else {
						// In the termination branch any non-vantagem item with the saldo function
						// is subtracted, without the desconto check used in the other branch.
						valorBase = valorBase.subtract(itemCalculo.getValor());
					}
				}
				
			} else {
				//verbas informadas no parametro NaoContabilizarVerbas nao entram
				if (verbasNaoContabilizarDaFormula.contains(itemCalculo.getVerba().getNrVerba())) {
					continue;
				}
				
				if (itemCalculo.getVerba().getIsVantagem()) {
					valorBase = valorBase.add(itemCalculo.getValor());
				} else if (itemCalculo.getVerba().isDesconto()) {
					if (!isVerbaNaoContabilizar(itemCalculo)) {
						valorBase = valorBase.subtract(itemCalculo.getValor());		
					}
				}	
			}
		}
		return valorBase;
	}
	
	/**
	 * Retorna as verbas que nÃ£o devem ser contabilizadas no String de VlTotalLiquido
	 * @param formula 
	 * @return
	 */
	private List<Integer> obterVerbasNaoContabilizarDaFormula(String formula) {
		// Parses a semicolon-separated list: "10; 25;x;" gives [10, 25]. Blank pieces are skipped
		// and non-numeric ones are dropped. When the parameter is absent, the "" returned by the
		// lookup yields an empty list.
		List<Integer> verbas = new ArrayList<Integer>(); 
		
		String valorParametro = obterValorParametroNaoContabilizarVerbasDoVlTotalLiquido(formula);
		
		for (String nrVerba : valorParametro.split(";")) {
			String codigo = nrVerba.trim();
			if (!codigo.isEmpty()) {
				try {
					verbas.add(Integer.valueOf(codigo));	
				} catch (NumberFormatException e) {
					//codigos nao numericos sao ignorados
				}
			}
		}
		
		return verbas;
	}
	
	/**
	 * Retorna o valor parametro NaoContabilizarVerbas em formula
	 * @param formula
	 * @return
	 */
	private String obterValorParametroNaoContabilizarVerbasDoVlTotalLiquido(String formula) {
		// A match is a name followed by a parenthesised argument list whose characters exclude
		// parentheses, so in nested calls only the innermost call matches. Matches are scanned
		// left to right.
		Pattern pattern = Pattern.compile("[a-zA-Z0-9]+\\([0-9a-zA-Z:\\>\\<\\=\\[\\];.,_*\\+\\-/ ]*\\)");
		Matcher m = pattern.matcher(formula);
		//busca, se existir, a assinatura da funcao que esteja na formula
		while (m.find()) {
			String assinaturaFunction = m.group();
			// Only a VlTotalLiquido call is considered, compared case-insensitively. The first
			// such call that carries the parameter wins, and "" means none was found.
			if (assinaturaFunction.toUpperCase().startsWith(TpFunctionType.VLTOTALLIQUIDO.name()+"(")) {
				Parametro parametro = obterParametro(TpParamFuncaoCalculoType.NAOCONTABILIZARVERBAS, assinaturaFunction);
				if (parametro != null) {
					return parametro.getAsString();
				}
			}
		}
		
		return "";
	}
	
	/**
	 * Returns true when the verba formula contains any of the IRRF discount, social-security
	 * discount, alimony formula or vacation-net function names. A matching desconto is then not
	 * subtracted from the VlTotalLiquido base.
	 */
	private boolean isVerbaNaoContabilizar(SrhItemCalculoModel itemCalculo) {
		if (isVerbaContemFuncao(itemCalculo, TpFunctionType.VLDESCONTOIRRF.name())) {
			return true;
		} else if (isVerbaContemFuncao(itemCalculo, TpFunctionType.VLDESCONTOPREVIDENCIA.name())) {
			return true;
		} else if (isVerbaContemFuncao(itemCalculo, TpFunctionType.FORMULAPENSAOALIMENTICIA.name())) {
			return true;
		} else if (isVerbaContemFuncao(itemCalculo, TpFunctionType.VLLIQUIDOFERIAS.name())) {
			return true;
		}
		
		return false;
	}

	/**
	 * Calcula o valor de deducao
	 * @param pessoaFisica 
	 * @param contexto 
	 * @return
	 */
	public BigDecimal calcularValorDeducaoDependenteIrrf(Contexto contexto, SrhPessoaFisicaModel pessoaFisica) {
		// Delegates the dependent deduction entirely to the IRRF dependents function for this
		// person and context.
		return new SrhVlDeducaoDependentesIRRFMatriculaFunction(contexto, pessoaFisica).calcular();
	}

	/**
	 * os valores calculados igual ao ultimo item ja calculado
	 * @param listLoopValoresCalculados 
	 * @param loopCalculoValor 
	 */
	public boolean isValoresEqualizados(List<LoopValoresPensaoAlimenticiaImpostoRenda> listLoopValoresCalculados, LoopValoresPensaoAlimenticiaImpostoRenda loopCalculoValor) {
		
		// Compares the candidate with the snapshot of highest indice in the list. It is true only
		// when the IRRF discount and all ten pension values match. compareTo ignores scale, so
		// 10.0 and 10.00 count as equal.
		LoopValoresPensaoAlimenticiaImpostoRenda ultimoLoop = obterUltimoLoopValoresCalculado(listLoopValoresCalculados);
		
		if (ultimoLoop.getValorDescontoIrrf().compareTo(loopCalculoValor.getValorDescontoIrrf()) != 0) {
			return false;
		} 
		
		if (ultimoLoop.getValorPensao1().compareTo(loopCalculoValor.getValorPensao1()) != 0) {
			return false;
		} 
		
		if (ultimoLoop.getValorPensao2().compareTo(loopCalculoValor.getValorPensao2()) != 0) {
			return false;
		} 
		
		if (ultimoLoop.getValorPensao3().compareTo(loopCalculoValor.getValorPensao3()) != 0) {
			return false;
		}
		
		if (ultimoLoop.getValorPensao4().compareTo(loopCalculoValor.getValorPensao4()) != 0) {
			return false;
		} 
		
		if (ultimoLoop.getValorPensao5().compareTo(loopCalculoValor.getValorPensao5()) != 0) {
			return false;
		} 
		
		if (ultimoLoop.getValorPensao6().compareTo(loopCalculoValor.getValorPensao6()) != 0) {
			return false;
		} 
		
		if (ultimoLoop.getValorPensao7().compareTo(loopCalculoValor.getValorPensao7()) != 0) {
			return false;
		} 
		
		if (ultimoLoop.getValorPensao8().compareTo(loopCalculoValor.getValorPensao8()) != 0) {
			return false;
		} 
		
		if (ultimoLoop.getValorPensao9().compareTo(loopCalculoValor.getValorPensao9()) != 0) {
			return false;
		} 
		
		if (ultimoLoop.getValorPensao10().compareTo(loopCalculoValor.getValorPensao10()) != 0) {
			return false;
		} 

		
		
		return true;
	}

	
	/**
	 * Verifica se a formula contÃ©m a funÃ§Ã£o
	 * @param itemCalculo
	 * @param formula
	 * @return
	 */
	public boolean isVerbaContemFuncao(SrhItemCalculoModel itemCalculo, String formula) {
		// Matching is a case-insensitive substring test. A name that occurs inside a longer
		// function name also matches. A null item, or a formula that is empty as read through
		// TreatNull.getString, gives false.
		if (itemCalculo == null) {
			return false;
		}
		
		if (TreatNull.getString(itemCalculo.getVerba().getDsVerbaFormula()).isEmpty()) {
			return false;
		}
		
		return itemCalculo.getVerba().getDsVerbaFormula().toUpperCase().contains(formula.toUpperCase());
	}
	
	/**
	 * Retorna o beneficiario passado pelo parametro sequencia
	 * @param contexto
	 * @param pessoaPublica
	 * @param sequencia
	 * @return
	 */
	private SrhBeneficiarioPensaoAlimenticiaModel obterBeneficiarioPensao(Contexto contexto, SrhPessoaPublicaModel pessoaPublica, String sequencia) {
		// The sequence text must parse as an integer, because Integer.valueOf throws on anything
		// else, including "". The beneficiary is resolved through the sequence function for a
		// registration built from pessoaPublica.
		MatriculaCalc matricula = new MatriculaCalc(pessoaPublica);
		
		SrhBeneficiarioPensaoAlimenticiaSequenciaFunction beneficiarioSequenciaFuncao = 
				new SrhBeneficiarioPensaoAlimenticiaSequenciaFunctionFactory(contexto)
				.comParametro(new Parametro(TpParamFuncaoCalculoType.SEQUENCIA.name(), Integer.valueOf(sequencia))).instanciar(matricula);
		
		SrhBeneficiarioPensaoAlimenticiaModel beneficiarioSequencia = beneficiarioSequenciaFuncao.calcular();
		return beneficiarioSequencia;
	}

	/**
	 * retorna o numero da verba na formula
	 * @param tpCalculo
	 * @param itens
	 * @param formula
	 * @return
	 */
	public Integer obterNrVerba(TpCalculoType tpCalculo, List<SrhItemCalculoModel> itens, String formula) {
		// The loop does not stop at a match, so the last matching item of tpCalculo wins. 0 is
		// returned when nothing matches.
		Integer nrVerba = 0;
		for (SrhItemCalculoModel itemCalculo : itens) {
			if (!itemCalculo.getVerba().getTpCalculo().equals(tpCalculo)) {
				continue;
			}
			if (isVerbaContemFuncao(itemCalculo, formula.toString())) {
				nrVerba = itemCalculo.getVerba().getNrVerba();
			}
		}
		return nrVerba;
	}
	
	/**
	 * Busca e retorna o parametro de uma funcao de calculo
	 * @param tpParamFuncao
	 * @param dsVerbaFormula
	 * @return
	 */
	private Parametro obterParametro(TpParamFuncaoCalculoType tpParamFuncao, String dsVerbaFormula) {
		// Any exception while parsing the signature is turned into null, so callers treat an
		// unparsable call the same as a missing parameter.
		try {
			Parametros parametros = new ParametroExtractor().extrairParametros(new AssinaturaFunction(dsVerbaFormula));
			return parametros.getParametroPorNome(tpParamFuncao.name());
		} catch (Exception e) {
			return null;
		}
		
	}

	/**
	 * Busca uma pensÃ£o pela sequencia
	 * @param listVerbaPensaoALimenticia
	 * @param sequencia 
	 * @return
	 */
	public LoopItemCalculoPensaoAlimenticiaModelView obterPensao(
			List<LoopItemCalculoPensaoAlimenticiaModelView> listVerbaPensaoALimenticia, int sequencia) {
		// Returns the first view whose sequence equals the argument, or null when none matches.
		for (LoopItemCalculoPensaoAlimenticiaModelView pensao : listVerbaPensaoALimenticia) {
			if (pensao.getSequencia().equals(sequencia)) {
				return pensao;
			}
		}
		return null;
	}

	/**
	 * Obtem o percentual da pensao (valor numerico da formula)
	 * @param contexto 
	 * @param matriculaCalc 
	 * @param beneficiarioPensao
	 * @return
	 */
	private BigDecimal obterPercentualPensao(Contexto contexto, MatriculaCalc matriculaCalc, SrhBeneficiarioPensaoAlimenticiaModel beneficiarioPensao) {
		// Evaluates the text after the first '*' as a formula, so "VlTotalLiquido() * 0.3"
		// evaluates "0.3". A formula without '*' gives zero. This is the counterpart of
		// removerPercentualPensao, which keeps the text before the '*'.
		char caractere = '*';
		String formulaPensao = beneficiarioPensao.getFormula(contexto.getTpCalculo());
		if (!formulaPensao.contains("*")) {
			return BigDecimal.ZERO;
		}
		
		String formulaCalcular = formulaPensao.substring(formulaPensao.indexOf(caractere)+1).trim();
		return new CalculaFormula("").calcular(formulaCalcular, contexto, new MatriculasCalc(matriculaCalc).getAsListMatriculasCalc());
	}

	/**
	 * Se o valor da base bruta do IRRF Ã© isento pela Lei 15.270/2025
	 * @param contexto
	 * @param valorBaseBrutaIrrf
	 * @return
	 */
	public boolean isIsentoImpostoRendaLei152702025(Contexto contexto, BigDecimal valorBaseBrutaIrrf) {
		// The exemption decision is delegated. It uses the IRRF table and the calculation period
		// taken from the context.
		return ImpostoRendaPessoaFisicaLei152702025.ehIsentoLei152702025(valorBaseBrutaIrrf, contexto.getTabelaIRRF(), contexto.getCompetenciaCalculo());
	}

	/**
	 * Obtem o valor da base bruta do IRRF
	 * @param tpCalculo 
	 * @param itens 
	 * @return
	 */
	public BigDecimal obterValorBaseBrutaIrrf(TpCalculoType tpCalculo, List<SrhItemCalculoModel> itens) {
		// Returns the value of the first item of tpCalculo whose formula contains both VlBaseIrrf
		// and the BRUTA base type, or zero when none does.
		for (SrhItemCalculoModel itemCalculo : itens) {
			if (itemCalculo.getVerba().getTpCalculo().equals(tpCalculo)) {
				if (isVerbaContemFuncao(itemCalculo, TpFunctionType.VLBASEIRRF.name()) && isVerbaContemFuncao(itemCalculo, TpBaseIRRFType.BRUTA.name())) {
					return itemCalculo.getValor();	
				}
			}
		}
		return BigDecimal.ZERO;
	}

	/**
	 * Obtem o ultimo loop calculado (maior indice)
	 * @param listLoopValoresCalculados 
	 * @return
	 */
	private LoopValoresPensaoAlimenticiaImpostoRenda obterUltimoLoopValoresCalculado(List<LoopValoresPensaoAlimenticiaImpostoRenda> listLoopValoresCalculados) {
		// Null or empty input gives null. Otherwise the first element after a descending sort on
		// the "indice" property is the snapshot with the highest indice.
		if ((listLoopValoresCalculados == null) || (listLoopValoresCalculados.isEmpty())) {
			return null;
		}
		
		//ordena pelo indice decrescente
		return (LoopValoresPensaoAlimenticiaImpostoRenda) Ordenador.ordenarDesc(listLoopValoresCalculados, new String[]{"indice"}).iterator().next(); 
	}

	/**
	 * Obtem o valor do item do desconto da previdÃªncia
	 * @param tpCalculo
	 * @param itens 
	 * @return
	 */
	public BigDecimal obterValorDescontoPrevidencia(TpCalculoType tpCalculo, List<SrhItemCalculoModel> itens) {
		// Returns the value of the first social-security discount item of tpCalculo, or zero when
		// none exists.
		for (SrhItemCalculoModel itemCalculo : itens) {
			if (!itemCalculo.getVerba().getTpCalculo().equals(tpCalculo)) {
				continue;
			}
			if (isVerbaContemFuncao(itemCalculo, TpFunctionType.VLDESCONTOPREVIDENCIA.name())) {
				return itemCalculo.getValor();
			}
		}
		return BigDecimal.ZERO;
	}

	/**
	 * Obtem o valor do parametro pela formula
	 * @param dsVerbaFormula
	 * @param tipo
	 * @return
	 */
	private String obterValorParametroFuncaoCalculo(String dsVerbaFormula, TpParamFuncaoCalculoType tipo) {
		// Unlike the VlTotalLiquido lookup, any function call in the formula may supply the
		// parameter, and the first call that has it wins. "" is returned when none does.
		Pattern pattern = Pattern.compile("[a-zA-Z0-9]+\\([0-9a-zA-Z:\\>\\<\\=\\[\\];.,_*\\+\\-/ ]*\\)");
		Matcher m = pattern.matcher(dsVerbaFormula);
		String assinaturaFunction = null;
		//busca, se existir, a assinatura da funÃ§Ã£o que esteja na formula
		while (m.find()) {
			assinaturaFunction = m.group();
			Parametro parametro = obterParametro(tipo, assinaturaFunction);
			if (parametro != null) {
				return parametro.getAsString();
			}
		}
		return "";
	}

	/**
	 * Busca a pensÃ£o calculada pelo nrVerba
	 * @param nrVerba
	 * @param ultimoLoopCalculo
	 * @return
	 */
	public BigDecimal obterValorPensaoCalculada(Integer nrVerba, LoopValoresPensaoAlimenticiaImpostoRenda ultimoLoopCalculo) {
		// Searches the ten verba/pension slots in order and returns the pension value of the first
		// slot whose verba number equals nrVerba. It returns null when no slot matches.
		if (ultimoLoopCalculo.getNrVerba1().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao1();
		} 
		if (ultimoLoopCalculo.getNrVerba2().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao2();
		} 
		if (ultimoLoopCalculo.getNrVerba3().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao3();
		} 
		if (ultimoLoopCalculo.getNrVerba4().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao4();
		} 
		if (ultimoLoopCalculo.getNrVerba5().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao5();
		} 
		if (ultimoLoopCalculo.getNrVerba6().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao6();
		} 
		if (ultimoLoopCalculo.getNrVerba7().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao7();
		} 
		if (ultimoLoopCalculo.getNrVerba8().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao8();
		} 
		if (ultimoLoopCalculo.getNrVerba9().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao9();
		} 
		if (ultimoLoopCalculo.getNrVerba10().equals(nrVerba)) {
			return ultimoLoopCalculo.getValorPensao10();
		} 
		return null;
	}
	

	public List<LoopItemCalculoPensaoAlimenticiaModelView> obterVerbasPensaoAlimenticia(Contexto contexto, TpCalculoType tpCalculo, MatriculaCalc matriculaCalc, List<SrhItemCalculoModel> itens) {
		// Output order follows the items list. Each item of tpCalculo whose formula contains the
		// alimony function contributes its SEQUENCIA parameter, which is used to load the
		// beneficiary.
		List<LoopItemCalculoPensaoAlimenticiaModelView> listVerbaSequencia = new ArrayList<LoopItemCalculoPensaoAlimenticiaModelView>();
		
		for (SrhItemCalculoModel itemCalculo : itens) {
			if (!itemCalculo.getVerba().getTpCalculo().equals(tpCalculo)) {
				continue;
			}
			
			if (isVerbaContemFuncao(itemCalculo, TpFunctionType.FORMULAPENSAOALIMENTICIA.name())) {
				//obtem a sequencia do beneficiario na formula da verba
				String sequencia = obterValorParametroFuncaoCalculo(itemCalculo.getVerba().getDsVerbaFormula(), TpParamFuncaoCalculoType.SEQUENCIA);
				
				SrhBeneficiarioPensaoAlimenticiaModel beneficiarioPensao = obterBeneficiarioPensao(contexto, matriculaCalc.getPessoaPublica(), sequencia);
				String formulaPensao = beneficiarioPensao.getFormula(contexto.getTpCalculo());
				//ignora formulas que nao usam VlTotalLiquido
				if (!isFormulaPensaoValida(formulaPensao)) {
					continue;
				}
				BigDecimal percentual = obterPercentualPensao(contexto, matriculaCalc, beneficiarioPensao);
				listVerbaSequencia.add(new LoopItemCalculoPensaoAlimenticiaModelView(sequencia, itemCalculo, beneficiarioPensao, percentual, contexto.getTpCalculo()));	
			}

		}
		
		return listVerbaSequencia;
	}


	/**
	 * Se esta formula de pensÃ£o Ã© calculada a parte da funcao VlTotalLiquido
	 * @param formulaPensao
	 * @return
	 */
	private boolean isFormulaPensaoValida(String formulaPensao) {
		// The accepted function names are held as a list, currently with one entry, and each is
		// checked against the trimmed, upper-cased formula.
		List<String> funcoesAceitasParaCalculo = new ArrayList<String>();
		funcoesAceitasParaCalculo.add(TpFunctionType.VLTOTALLIQUIDO.name());
		
		for (String fncPensao : funcoesAceitasParaCalculo) {
			if (formulaPensao.trim().toUpperCase().contains(fncPensao)) {
				return true;
			}
		} 
		
		return false;
	}

	/**
	 * Remove o percentual da pensÃ£o da formula
	 * @param formula 
	 * @return
	 */
	private String removerPercentualPensao(String formula) {
		// Keeps the text before the first '*', trimmed: "VlTotalLiquido() * 0.3" gives
		// "VlTotalLiquido()". A formula without '*' is only trimmed.
		char caractere = '*';
		if (formula.indexOf(caractere) < 0) {
			return formula.trim();
		}
		return formula.substring(0, formula.indexOf(caractere)).trim();
	}

	/**
	 * Obtem o numero da verba da base lÃ­quida do IRRF
	 * @param tpCalculo 
	 * @param itens 
	 * @return
	 */
	public Integer obterNrVerbaBaseLiquidaIrrf(TpCalculoType tpCalculo, List<SrhItemCalculoModel> itens) {
		// Selects items whose formula has VlBaseIrrf but not BRUTA. The last match of tpCalculo
		// wins, and 0 means none was found.
		Integer nrVerba = 0;
		
		for (SrhItemCalculoModel itemCalculo : itens) {
			if (itemCalculo.getVerba().getTpCalculo().equals(tpCalculo)) {
				if (isVerbaContemFuncao(itemCalculo, TpFunctionType.VLBASEIRRF.name()) && !isVerbaContemFuncao(itemCalculo, TpBaseIRRFType.BRUTA.name())) {
					nrVerba =  itemCalculo.getVerba().getNrVerba();	
				}
			}
		}
		return nrVerba;
	}


	public BigDecimal obterValorTotalDescontoPensaoMatriculas(List<MatriculaCalc> matriculasCalc, List<LoopValoresPensaoAlimenticiaImpostoRenda> listLoopValoresCalculados) {
		// For each registration, only the snapshots carrying its registration number are kept. The
		// total pension discount of the one with the highest indice is added to the sum across all
		// registrations.
		BigDecimal valorTotalDescontos = BigDecimal.ZERO;
		
		for (MatriculaCalc mat : matriculasCalc) {
			List<LoopValoresPensaoAlimenticiaImpostoRenda> listLoopValoresCalculadosMatricula = new ArrayList<LoopValoresPensaoAlimenticiaImpostoRenda>();
			for (LoopValoresPensaoAlimenticiaImpostoRenda loopValor : listLoopValoresCalculados) {
				if (loopValor.getMatricula().equals(mat.getPessoaPublica().getMatricula())) {
					listLoopValoresCalculadosMatricula.add(loopValor);
				}
			}
			
			LoopValoresPensaoAlimenticiaImpostoRenda ultimoLoopMatricula = obterUltimoLoopValoresCalculado(listLoopValoresCalculadosMatricula);
			valorTotalDescontos = valorTotalDescontos.add(ultimoLoopMatricula.obterValorTotalDescontoPensao());
		}
		
		return valorTotalDescontos;
	}


	public LoopValoresPensaoAlimenticiaImpostoRenda obterUltimoLoopValoresCalculadoPorMatricula(Integer matricula,
			List<LoopValoresPensaoAlimenticiaImpostoRenda> listLoopValoresCalculados) {
		// Filters snapshots by registration number and returns the one with the highest indice, or
		// null when the registration has none.
		List<LoopValoresPensaoAlimenticiaImpostoRenda> listLoopValoresCalculadosMatricula = new ArrayList<LoopValoresPensaoAlimenticiaImpostoRenda>();

		for (LoopValoresPensaoAlimenticiaImpostoRenda loopValor : listLoopValoresCalculados) {
			if (loopValor.getMatricula().equals(matricula)) {
				listLoopValoresCalculadosMatricula.add(loopValor);
			}
		}
		
		return obterUltimoLoopValoresCalculado(listLoopValoresCalculadosMatricula);
	}

}
