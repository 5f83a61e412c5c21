/*
 * Wraps one named argument of a calculation function and converts its raw value into whatever type
 * the caller asks for. Most getAs methods return the value unchanged when it already has the
 * target type. Otherwise they run a private validar step on its string form, then parse or map it,
 * usually by upper-casing it and calling the enum's valueOf. Most rejections come from
 * instanciarExceptionParametroInvalido as an ExceptionBusiness naming the parameter and its value.
 * List getters split strings on ';'. Equality and hashing use only the name, so parameters with
 * the same name stand in for one another in sets and maps.
 */
package es.solbetra.business.calculo.function.util;

import es.brucutu.business.ExceptionBusiness;
import es.model.sgpm.types.TpSexoType;
import es.solbetra.business.calculo.function.TpCombinacaoMatriculaType;
import es.solbetra.business.calculo.function.afastamento.ano.vllicenca.TpLimiteLicencaType;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.comissionado.TpTipoRetornoFuncaoConfiancaType;
import es.solbetra.business.calculo.function.contabil.credor.codpessoa.TpCredorType;
import es.solbetra.business.calculo.function.contabil.devedor.codpessoa.TpDevedorType;
import es.solbetra.business.calculo.function.contabil.fornecedor.codpessoa.TpFornecedorType;
import es.solbetra.business.calculo.function.decimo.vldecimo.TpDecimoType;
import es.solbetra.business.calculo.function.falta.vlfaltas.TpCalculoFaltasType;
import es.solbetra.business.calculo.function.ferias.TpDiasFeriasType;
import es.solbetra.business.calculo.function.fgts.vlbasefgts.TpFgtsType;
import es.solbetra.business.calculo.function.funcaogratificada.vlfuncao.TpTipoValorRetornoFGType;
import es.solbetra.business.calculo.function.irrf.TpBaseIRRFType;
import es.solbetra.business.calculo.function.mes.diastrabalhadosmes.TpRetornoDiasTrabalhadosType;
import es.solbetra.business.calculo.function.previdencia.TpBasePrevidenciaType;
import es.solbetra.business.calculo.function.previdencia.alteracaoaliquota.TipoAliquotaPrevidenciaType;
import es.solbetra.business.calculo.function.remuneracaobasica.TpRemuneracaoBasicaType;
import es.solbetra.business.calculo.function.salariominimo.TpRetornoSalarioMinimoType;
import es.solbetra.business.calculo.function.salariominimo.complemento.TpComplementoSalarioMinimoType;
import es.solbetra.business.calculo.function.valorlancado.valor.TpValorRetornoType;
import es.solbetra.business.calculo.function.verba.vltotalvantagens.mensal.TpSomaVantensMesType;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.IdentificacaoCompetenciaAfastamentoType;
import es.solbetra.types.IdentificacaoDaPessoaType;
import es.solbetra.types.IdentificacaoDoPlanoDeSaudeType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TipoPisPasepType;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpDsPeriodoType;
import es.solbetra.types.TpGrauParentescoType;
import es.solbetra.types.TpPlantaoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpTipoLicencaPremioPeriodoType;
import es.solbetra.types.TpValorBaseParaCalculoAdicionalTempoServico;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.ferias.TpCalculoFeriasType;
import es.solbetra.types.ferias.TpFeriasType;
import es.solbetra.types.rpc.TpPrevidenciaComplementarType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Holds no mutable state, and every getter reads valor afresh. The same parameter can therefore be
 * read as different types: a string "1" can be read as Integer 1, or as a one-element list through
 * getAsListInteger.
 */
public class Parametro {

	/**
	 * Key for equals and hashCode, and the name printed in every invalid-parameter message.
	 */
	private final String nome;
	/**
	 * Raw value as supplied. It may already be the target object (an enum, a model or a list), or
	 * a string to parse. It may also be null, which the string checks reject.
	 */
	private final Object valor;
	
	public Parametro(String nome, Object valor){
		 this.nome = nome;
         this.valor = valor;
	}

	public String getNome(){
		return nome;
	}

	public Object getValor() {
		return valor;
	}

	/**
	 * An Integer is returned as is. Any other value must have a string form that Integer.parseInt
	 * accepts. So "42" gives 42 and a Long 7 gives 7, while "4.0", " 4" or null become the
	 * invalid-parameter exception through validarAsNumerico.
	 */
	public Integer getAsInteger() {
		if (valor instanceof Integer) {
			return (Integer) valor; 
		}else{
			validarAsNumerico();
			return Integer.valueOf(valor.toString()); 	
		}
		
	}
	
	/**
	 * Competences have no string form. Anything but an SrhCompetenciaModel instance, null
	 * included, is rejected.
	 */
	public SrhCompetenciaModel getAsCompetencia() {
		if (!(valor instanceof SrhCompetenciaModel)) {
			throw instanciarExceptionParametroInvalido();
		}
		return (SrhCompetenciaModel) valor;
	}
	
	/**
	 * Accepts the enum itself or one of the eight names listed in validarAsTipoCalculo, in any
	 * case. For example, "mensal" passes the check and becomes MENSAL.
	 */
	public TpCalculoType getAsTpCalculoType() {
		if (valor instanceof TpCalculoType) {
			return (TpCalculoType) valor; 
		}
		// Validating before valueOf means an unknown name fails with the business exception
		// carrying the parameter name. It does not reach valueOf.
		validarAsTipoCalculo();
		return TpCalculoType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Accepts the enum itself, or any of its constant names in any case.
	 */
	public TpCombinacaoMatriculaType getAsTpCombinacaoMatriculaType() {
		if (valor instanceof TpCombinacaoMatriculaType) {
			return (TpCombinacaoMatriculaType) valor; 
		}
		validarAsTipoCombinacaoMatricula();
		return TpCombinacaoMatriculaType.valueOf(valor.toString().toUpperCase());
	}

	/**
	 * Only the five names checked in validarAsTpVerba convert from a string. A constant added to
	 * TpVerbaType must also be added there, or its name is rejected.
	 */
	public TpVerbaType getAsTpVerbaType() {
		if (valor instanceof TpVerbaType) {
			return (TpVerbaType) valor; 
		}
		validarAsTpVerba();
		return TpVerbaType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * A pure type check with no string form, like getAsCompetencia.
	 */
	public SrhVerbaModel getAsVerba() {
		if (!(valor instanceof SrhVerbaModel)) {
			throw instanciarExceptionParametroInvalido();
		}
		return (SrhVerbaModel) valor;
	}

	/**
	 * Same type-only contract as getAsCompetencia, here for calculation items.
	 */
	public SrhItemCalculoModel getAsItemCalculo() {
		if (!(valor instanceof SrhItemCalculoModel)) {
			throw instanciarExceptionParametroInvalido();
		}
		return (SrhItemCalculoModel) valor;
	}

	/**
	 * Strings are checked, in any case, against the SIM and NAO names of the TpSimNaoType used
	 * unqualified here, then passed to its getAsBoolean. That type lives in this package and
	 * differs from es.solbetra.types.TpSimNaoType, which getAsTpSimNao returns.
	 */
	public Boolean getAsBoolean() {
		if (valor instanceof Boolean) {
			return (Boolean) valor; 
		}
		validarAsTipoSimNao();
		return TpSimNaoType.getAsBoolean(valor.toString());
	}
	
	/**
	 * Any List is returned as the same object, without its elements being checked.
	 */
	public List<Integer> getAsListInteger() {
		if (valor instanceof List) {
			return (List<Integer>) valor; 
		}
		// Validation runs before the list is built. A bad token therefore fails with the business
		// exception instead of partway through the loop below.
		validarAsListInteiros();		 		
		List<Integer> listInteger = new ArrayList<Integer>();
		// Without a ';' the whole value is one integer, so "7" gives [7] through getAsInteger.
		if (!valor.toString().contains(";")) {
			listInteger.add(this.getAsInteger());
			return listInteger;
		}
		// StringTokenizer drops empty tokens, so "1;;2;" gives [1, 2]. Tokens are not trimmed, so
		// "1; 2" has already failed validation because " 2" does not parse.
		StringTokenizer tokenizer = new StringTokenizer(valor.toString(), ";");
		while (tokenizer.hasMoreTokens()) {
			listInteger.add(Integer.parseInt(tokenizer.nextToken()));
		}
		return listInteger;
	}

	/**
	 * Only the List check guards the cast, and element types are not inspected. A non-list fails
	 * with a fixed message that omits the parameter name and value.
	 */
	public List<SrhVerbaModel> getAsListCodigo() {
		if (valor instanceof List) {
			return (List<SrhVerbaModel>) valor; 
		}
		throw new ExceptionBusiness("O valor do parâmetro não pode ser convertido para o um List<SrhVerbaModel>");
	}
	
	/**
	 * Same list-only contract as getAsListCodigo, here for MatriculaCalc elements.
	 */
	public List<MatriculaCalc> getAsListMatriculaCalc() {
		if (valor instanceof List) {
			return (List<MatriculaCalc>) valor; 
		}
		throw new ExceptionBusiness("O valor do parâmetro não pode ser convertido para o um List<MatriculaCalc>");
	}

	/**
	 * Same list-only contract again, for VerbaCalculada elements.
	 */
	public List<VerbaCalculada> getAsListCodigoCalculado() {
		if (valor instanceof List) {
			return (List<VerbaCalculada>) valor; 
		}
		throw new ExceptionBusiness("O valor do parâmetro não pode ser convertido para o um List<CodigoCalculado>");
	}

	/**
	 * A string becomes its ';'-separated tokens with surrounding blanks trimmed, so "a; b ;c"
	 * gives [a, b, c]. A null or empty value is rejected by validarAsListString.
	 */
	public List<String> getAsListString() {
		if (valor instanceof List) {
			return (List<String>) valor; 
		}
		validarAsListString();		 		
		List<String> listString = new ArrayList<String>();		
		StringTokenizer tokenizer = new StringTokenizer(valor.toString(), ";");
		while (tokenizer.hasMoreTokens()) {
			listString.add(tokenizer.nextToken().trim());
		}
		return listString;
	}

	/**
	 * The string form must hold enum names, compared ignoring case, and each is upper-cased for
	 * valueOf. For example, "ferias_adiantadas" gives FERIAS_ADIANTADAS.
	 */
	public List<TpCalculoFeriasType> getAsListTiposCalculoFerias() {
		// A List value skips both the name check and the conversion.
		if (valor instanceof List) {
			return (List<TpCalculoFeriasType>) valor; 
		}
		// Parsing goes through getAsListString, so tokens are trimmed before they are compared.
		// All tokens are checked before any is converted, so one bad name rejects the whole list.
		List<String> listString = getAsListString();
		for (String str : listString) {
			if (!(str.toString().equalsIgnoreCase(TpCalculoFeriasType.ADICIONAL_ADIANTADO.name()) || (str.toString().equalsIgnoreCase(TpCalculoFeriasType.ADICIONAL_COM_MENSAL.name()) || (str.toString().equalsIgnoreCase(TpCalculoFeriasType.FERIAS_ADIANTADAS.name()))))){
				throw instanciarExceptionParametroInvalido();	
			}
		}	 		
		List<TpCalculoFeriasType> listTiposCalculosFerias = new ArrayList<TpCalculoFeriasType>();		
		for (String str : listString) {
			listTiposCalculosFerias.add(TpCalculoFeriasType.valueOf(str.toUpperCase()));
		}
		return listTiposCalculosFerias;
	}

	/**
	 * Each token is upper-cased and passed to valueOf untrimmed, so "diurno;noturno" gives
	 * [DIURNO, NOTURNO]. validarAsListTiposPlantoes only looks at emptiness, not at the names.
	 */
	public List<TpPlantaoType> getAsListTiposPlantoes() {
		if (valor instanceof List) {
			return (List<TpPlantaoType>) valor; 
		}
		validarAsListTiposPlantoes();		 		
		List<TpPlantaoType> listTiposPlantoes = new ArrayList<TpPlantaoType>();		
		StringTokenizer tokenizer = new StringTokenizer(valor.toString(), ";");		
		while (tokenizer.hasMoreTokens()) {
			listTiposPlantoes.add(TpPlantaoType.valueOf(tokenizer.nextToken().toUpperCase()));
		}
		return listTiposPlantoes;
	}
		
	/**
	 * A comma is read as the decimal point, so "1234,56" gives 1234.56. A value with both a
	 * grouping and a decimal separator, such as "1.234,56", becomes "1.234.56" and is rejected.
	 * Null is rejected too, because the exception from toString is caught and wrapped like any
	 * parse error.
	 */
	public BigDecimal getAsBigDecimal() {
		if (valor instanceof BigDecimal) {
			return (BigDecimal) valor; 
		}
		try {
			return new BigDecimal(valor.toString().replace(",", "."));	
		} catch (Exception e) {
			throw instanciarExceptionParametroInvalido(e);
		}
	}
	
	/**
	 * Rejects null and "", but a blank such as " " passes and is returned unchanged. A non-string
	 * value is returned as its toString.
	 */
	public String getAsString() {
		validarAsString();
		return valor.toString();		
	}
		
	/**
	 * Each character of the upper-cased string is one letter, looked up in order with
	 * getTpFeriasPorLetra. validarAsTiposFerias limits the string to three letters drawn from
	 * PROPORCIONAL, NORMAL and DOBRADA. It does not reject repeats, so a repeated letter yields
	 * the same type twice.
	 */
	public List<TpFeriasType> getAsListTpFeriasType() {
		if (valor instanceof List) {
			return (List<TpFeriasType>) valor; 
		}
		validarAsTiposFerias();
		char[] tipos = valor.toString().toUpperCase().toCharArray();
		List<TpFeriasType> listTipos = new ArrayList<TpFeriasType>();
		for (char tipo : tipos) {
			listTipos.add(TpFeriasType.getTpFeriasPorLetra(tipo));
		}
		return listTipos;
	}

	/**
	 * Here the tokens are siglas, not the enum names read by getAsListTiposCalculoFerias. Each is
	 * mapped with getTpCalculoFeriasPorSigla, after validarAsTiposCalculosFerias has checked them
	 * all.
	 */
	public List<TpCalculoFeriasType> getAsListTpCalculoFeriasType() {
		if (valor instanceof List) {
			return (List<TpCalculoFeriasType>) valor; 
		}
		validarAsTiposCalculosFerias();
		List<TpCalculoFeriasType> listTiposResult = new ArrayList<TpCalculoFeriasType>(); 
		for (String siglaTpCalculoFerias : this.getAsListString()) {
				listTiposResult.add(TpCalculoFeriasType.getTpCalculoFeriasPorSigla(siglaTpCalculoFerias));
		}
		return listTiposResult;
	}
		
	/**
	 * Accepts LIQUIDA or BRUTA in any case.
	 */
	public TpBasePrevidenciaType getAsTpBasePrevidencia() {
		if(valor instanceof TpBasePrevidenciaType) {
			return (TpBasePrevidenciaType) valor;
		}
		validarAsTipoBasePrevidencia();
		return TpBasePrevidenciaType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * GERAL and PROPRIA are not enum names. They map to RGPS and RPPS respectively, and anything
	 * else is rejected.
	 */
	public TpPrevidenciaType getAsTpPrevidencia() {
		if(valor instanceof TpPrevidenciaType) {
			return (TpPrevidenciaType) valor;
		}
		validarAsTipoPrevidencia();
		if ("GERAL".equals(valor)) {
			return TpPrevidenciaType.RGPS;
		}
		if ("PROPRIA".equals(valor)) {
			return TpPrevidenciaType.RPPS;
		}
		throw instanciarExceptionParametroInvalido();		
	}
	
	/**
	 * Only the five names listed in validarAsTipoCredor convert from a string.
	 */
	public TpCredorType getAsTpCredor() {
		if(valor instanceof TpCredorType) {
			return (TpCredorType) valor;
		}
		validarAsTipoCredor();
		return TpCredorType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * As a string, only PREVIDENCIA is accepted, in any case. Any other constant can arrive only
	 * as the enum object itself.
	 */
	public TpDevedorType getAsTpDevedor() {
		if(valor instanceof TpDevedorType) {
			return (TpDevedorType) valor;
		}
		validarAsTipoDevedor();
		return TpDevedorType.valueOf(valor.toString().toUpperCase());
	}

	/**
	 * Accepts ENTIDADE, PREVIDENCIA or MATRICULA in any case.
	 */
	public TpFornecedorType getAsTpFornecedor() {
		if(valor instanceof TpFornecedorType) {
			return (TpFornecedorType) valor;
		}
		validarAsTipoFornecedor();
		return TpFornecedorType.valueOf(valor.toString().toUpperCase());
	}

	/**
	 * Accepts BRUTA or LIQUIDA in any case.
	 */
	public TpBaseIRRFType getAsTpBaseIRRF() {
		if(valor instanceof TpBaseIRRFType) {
			return (TpBaseIRRFType) valor;
		}
		validarAsTipoBaseIRRF();
		return TpBaseIRRFType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Accepts DIASDIREITOGOZO, DIASGOZO or DIASABONO in any case.
	 */
	public TpDiasFeriasType getAsTpDiasFerias() {
		if(valor instanceof TpDiasFeriasType) {
			return (TpDiasFeriasType) valor;
		}
		validarAsTipoDiasFerias();
		return TpDiasFeriasType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Accepts PRIMEIRAPARCELA, SEGUNDAPARCELA or RESCISAO in any case.
	 */
	public TpDecimoType getAsTpDecimo() {
		if(valor instanceof TpDecimoType) {
			return (TpDecimoType) valor;
		}
		validarAsTipoDecimo();
		return TpDecimoType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Unlike getAsBoolean, this returns the enum from es.solbetra.types. It converts the string
	 * with valueOf alone, without a validar step.
	 */
	public es.solbetra.types.TpSimNaoType getAsTpSimNao() {
		if(valor instanceof es.solbetra.types.TpSimNaoType) {
			return  (es.solbetra.types.TpSimNaoType) valor;
		}
		return es.solbetra.types.TpSimNaoType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Accepts MES, ANO or SOMENTEINCIDENCIAS in any case.
	 */
	public TpFgtsType getAsTpFgts() {
		if(valor instanceof TpFgtsType) {
			return (TpFgtsType) valor;
		}
		validarAsTipoFgts();
		return TpFgtsType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Accepts AQUISITIVO or CALCULO in any case.
	 */
	public TpDsPeriodoType getAsTipoPeriodo() {
		if(valor instanceof TpDsPeriodoType) {
			return (TpDsPeriodoType) valor;
		}
		validarAsTipoPeriodo();
		return TpDsPeriodoType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Accepts INTEGRAL or PROPDIASTRABALHADOS in any case.
	 */
	public TpValorRetornoType getAsTipoValorRetorno() {
		if(valor instanceof TpValorRetornoType) {
			return (TpValorRetornoType) valor;
		}
		validarAsTipoValorRetorno();
		return TpValorRetornoType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * The string is checked against TpValorRetornoType's INTEGRAL and PROPDIASTRABALHADOS names,
	 * then converted with TpRetornoSalarioMinimoType.valueOf. It must therefore pass that check
	 * and also be a constant name of the returned enum.
	 */
	public TpRetornoSalarioMinimoType getAsTipoRetornoSalarioMinimo() {
		if(valor instanceof TpRetornoSalarioMinimoType) {
			return (TpRetornoSalarioMinimoType) valor;
		}
		validarAsTipoValorRetorno();
		return TpRetornoSalarioMinimoType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Accepts INTEGRAL or PROPORCIONAL in any case.
	 */
	public TpRetornoDiasTrabalhadosType getAsTipoValorRetornoDiasTrabalhados() {
		if(valor instanceof TpRetornoDiasTrabalhadosType) {
			return (TpRetornoDiasTrabalhadosType) valor;
		}
		validarAsTipoValorRetornoDiasTrabalhados();
		return TpRetornoDiasTrabalhadosType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Accepts INTEGRAL or PROPORCIONAL in any case.
	 */
	public TpTipoValorRetornoFGType getAsTipoValorRetornoFG() {
		if(valor instanceof TpTipoValorRetornoFGType) {
			return (TpTipoValorRetornoFGType) valor;
		}
		validarAsTipoValorRetornoFG();
		return TpTipoValorRetornoFGType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Same accepted names and result as getAsTipoValorBaseParaCalculoAdicionalTempoServico:
	 * AGRUPADOR, SALARIOINICIALCARGO and SALARIOINICIALCARGOPROPORCIONAL in any case. Here the
	 * check is written inline instead of in a validar method.
	 */
	public TpValorBaseParaCalculoAdicionalTempoServico getAsTpValorBaseParaCalculoAdicionalTempoServico() {
		if(valor instanceof TpValorBaseParaCalculoAdicionalTempoServico) {
			return (TpValorBaseParaCalculoAdicionalTempoServico) valor;
		}
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpValorBaseParaCalculoAdicionalTempoServico.AGRUPADOR.name())
				&& !valorAsString.equalsIgnoreCase(TpValorBaseParaCalculoAdicionalTempoServico.SALARIOINICIALCARGO.name())
				&& !valorAsString.equalsIgnoreCase(TpValorBaseParaCalculoAdicionalTempoServico.SALARIOINICIALCARGOPROPORCIONAL.name())) {
			throw instanciarExceptionParametroInvalido();
		}
		return TpValorBaseParaCalculoAdicionalTempoServico.valueOf(valor.toString().toUpperCase());
	}
 	
	/**
	 * Accepts DIURNO or NOTURNO in any case.
	 */
	public TpPlantaoType getAsTpPlantao() {
		if(valor instanceof TpPlantaoType) {
			return (TpPlantaoType) valor;
		}
		validarAsTipoPlantao();
		return TpPlantaoType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Returns a TipoPessoaPublicaType, limited as a string to AGENTE_POLITICO, COMISSIONADO and
	 * EFETIVO.
	 */
	public TipoPessoaPublicaType getAsTpACEfetivo() {
		if(valor instanceof TipoPessoaPublicaType) {
			return (TipoPessoaPublicaType) valor;
		}
		validarAsTipoACEfetivo();
		return TipoPessoaPublicaType.valueOf(valor.toString().toUpperCase());
	}

	/**
	 * Accepts O_PROPRIO or DEPENDENTE1 through DEPENDENTE10 in any case, eleven names in all.
	 */
	public IdentificacaoDaPessoaType getAsIdentificacaoDaPessoaType() {
		if(valor instanceof IdentificacaoDaPessoaType) {
			return (IdentificacaoDaPessoaType) valor;
		}
		validarAsIdentificacaoDaPessoaType();
		return IdentificacaoDaPessoaType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Accepts ULTIMO or PRIMEIRO in any case.
	 */
	public IdentificacaoDoPlanoDeSaudeType getAsIdentificacaoDoPlanoDeSaudeType() {
		if(valor instanceof IdentificacaoDoPlanoDeSaudeType) {
			return (IdentificacaoDoPlanoDeSaudeType) valor;
		}
		validarAsIdentificacaoDoPlanoDeSaudeType();
		return IdentificacaoDoPlanoDeSaudeType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Follows the pattern of most validators. It first rejects null and "", then compares
	 * case-insensitively against a fixed list, so "primeiro" passes and the getter upper-cases it
	 * for valueOf.
	 */
	private void validarAsIdentificacaoDoPlanoDeSaudeType() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(IdentificacaoDoPlanoDeSaudeType.ULTIMO.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDoPlanoDeSaudeType.PRIMEIRO.name())) {
			throw instanciarExceptionParametroInvalido();
		}			
	}

	/**
	 * The eleven names are listed one by one. A DEPENDENTE constant beyond these, if the enum
	 * gains one, would be rejected as a string.
	 */
	private void validarAsIdentificacaoDaPessoaType() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.O_PROPRIO.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE1.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE2.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE3.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE4.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE5.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE6.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE7.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE8.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE9.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoDaPessoaType.DEPENDENTE10.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * Accepts INICIO or FIM in any case.
	 */
	public TpLimiteLicencaType getAsTpLimiteLicenca() {
		if(valor instanceof TpLimiteLicencaType) {
			return (TpLimiteLicencaType) valor;
		}
		validarAsTipoLimiteLicenca();
		return TpLimiteLicencaType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * The value is a positive integer code, not a name, and getType resolves it. So "3" is passed
	 * as 3, while "0", "-1" or "abc" are rejected before getType runs.
	 */
	public TpAfastamentoType getAsTpAfastamento() {
		if(valor instanceof TpAfastamentoType) {
			return (TpAfastamentoType) valor;
		}
		validarAsTipoGeralAfastamento();
		return TpAfastamentoType.getType(Integer.valueOf(valor.toString()));
	}
 
	/**
	 * Accepts INTEGRALCHM, INTEGRALCHC or PROPORCIONAL in any case.
	 */
	public TpRemuneracaoBasicaType getAsTpRemuneracaoBasicaType() {
		if(valor instanceof TpRemuneracaoBasicaType) {
			return (TpRemuneracaoBasicaType) valor;
		}
		validarAsTpRemuneracaoBasicaType();
		return TpRemuneracaoBasicaType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Same three accepted names as getAsTpRemuneracaoBasicaType, for the complement type.
	 */
	public TpComplementoSalarioMinimoType getAsTpComplementoSalarioMinimoType() {
		if(valor instanceof TpComplementoSalarioMinimoType) {
			return (TpComplementoSalarioMinimoType) valor;
		}
		validarAsTpComplementoSalarioMinimoType();
		return TpComplementoSalarioMinimoType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Parses only to prove the value fits an int, so "2147483648" is rejected. The parsed result
	 * is discarded, and callers parse the string again.
	 */
	private void validarAsNumerico() {
		validarAsString();
		try {
			Integer.parseInt(valor.toString());
		} catch (Exception e) {
			throw instanciarExceptionParametroInvalido(e);
		}
	}
	
	/**
	 * A value without ';' is checked as a single integer. Otherwise every token must parse, and
	 * the first failing token aborts with its parse exception kept as the cause.
	 */
	private void validarAsListInteiros() {
		validarAsString();
		if (!valor.toString().contains(";")) {
			validarAsNumerico();
			return;
		}
		StringTokenizer tokenizer = new StringTokenizer(valor.toString(), ";");
		while (tokenizer.hasMoreTokens()) {
			try {
				Integer.parseInt(tokenizer.nextToken());
			} catch (Exception e) {
				throw instanciarExceptionParametroInvalido(e);				
			}
		}
	}
 
	/**
	 * Rejects a null or empty whole value. A value made only of separators, such as ";;", passes,
	 * and getAsListString then returns an empty list.
	 */
	private void validarAsListString() {
		validarAsString();
		StringTokenizer tokenizer = new StringTokenizer(valor.toString(), ";");
		while (tokenizer.hasMoreTokens()) {
			validarAsString(tokenizer.nextToken());
		}
	}

	/**
	 * Performs the same checks as validarAsListString. Names are not compared here.
	 */
	private void validarAsListTiposPlantoes() {
		validarAsString();
		StringTokenizer tokenizer = new StringTokenizer(valor.toString(), ";");
		
		while (tokenizer.hasMoreTokens()) {
			validarAsString(tokenizer.nextToken());
		}
	}
	
	/**
	 * Shared first step of most validators: null or "" fails, while whitespace-only passes.
	 */
	private void validarAsString() {
		if (valor == null || valor.toString().isEmpty()) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * The parameter shadows the field, so this checks the given token, not valor.
	 */
	private void validarAsString(String valor) {
		if (valor.isEmpty()) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * Besides the letter check, a string longer than three characters is rejected, so at most
	 * three types can be requested at once.
	 */
	private void validarAsTiposFerias() {
		validarAsString();
		char[] tipos = valor.toString().toUpperCase().toCharArray();
		if (tipos.length > 3) {
			throw instanciarExceptionParametroInvalido();
		}
		for (char tipo : tipos) {
			if (tipo != TpFeriasType.PROPORCIONAL.getLetra() && 
						tipo != TpFeriasType.NORMAL.getLetra() && 
						tipo != TpFeriasType.DOBRADA.getLetra()) {
				throw instanciarExceptionParametroInvalido();
			}
		}
	}

	/**
	 * Calls getAsListString, so a null or empty value is also rejected here. Each trimmed token is
	 * compared to the three siglas, ignoring case.
	 */
	private void validarAsTiposCalculosFerias() {
		List<String> tipos = getAsListString();
		for (String tipo : tipos) {
			if (!(tipo.toString().equalsIgnoreCase(TpCalculoFeriasType.ADICIONAL_ADIANTADO.getSigla()) || (tipo.toString().equalsIgnoreCase(TpCalculoFeriasType.ADICIONAL_COM_MENSAL.getSigla())) || (tipo.toString().equalsIgnoreCase(TpCalculoFeriasType.FERIAS_ADIANTADAS.getSigla())))) {
				throw instanciarExceptionParametroInvalido();
			} 
		}		
	}
	
	private void validarAsTipoBasePrevidencia() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpBasePrevidenciaType.LIQUIDA.name())
				&& !valorAsString.equalsIgnoreCase(TpBasePrevidenciaType.BRUTA.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * GERAL and PROPRIA are literal strings here, not enum names; getAsTpPrevidencia maps them.
	 */
	private void validarAsTipoPrevidencia() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase("GERAL")
				&& !valorAsString.equalsIgnoreCase("PROPRIA")) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * Five of TpVerbaType's names are listed. Any constant outside this list is accepted only as
	 * the enum object.
	 */
	private void validarAsTpVerba() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpVerbaType.VANTAGEM.name())
				&& !valorAsString.equalsIgnoreCase(TpVerbaType.DESCONTO.name())
				&& !valorAsString.equalsIgnoreCase(TpVerbaType.PATRONAL.name())
				&& !valorAsString.equalsIgnoreCase(TpVerbaType.BASE_CALCULO.name())
				&& !valorAsString.equalsIgnoreCase(TpVerbaType.ALIQUOTA.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * Compares against the same TpSimNaoType that getAsBoolean converts with.
	 */
	private void validarAsTipoSimNao() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpSimNaoType.SIM.name())
				&& !valorAsString.equalsIgnoreCase(TpSimNaoType.NAO.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * Lists ENTIDADE, PREVIDENCIA, BENEFICIARIO, BANCO and REPBANCARIO. Adding a creditor kind to
	 * the enum also requires adding it here.
	 */
	private void validarAsTipoCredor() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpCredorType.ENTIDADE.name())
				&& !valorAsString.equalsIgnoreCase(TpCredorType.PREVIDENCIA.name())
				&& !valorAsString.equalsIgnoreCase(TpCredorType.BENEFICIARIO.name())
				&& !valorAsString.equalsIgnoreCase(TpCredorType.BANCO.name())
				&& !valorAsString.equalsIgnoreCase(TpCredorType.REPBANCARIO.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * Also serves getAsTipoRetornoSalarioMinimo, so a change to this list affects both getters.
	 */
	private void validarAsTipoValorRetorno() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpValorRetornoType.INTEGRAL.name())
				&& !valorAsString.equalsIgnoreCase(TpValorRetornoType.PROPDIASTRABALHADOS.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	private void validarAsTipoValorRetornoDiasTrabalhados() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpRetornoDiasTrabalhadosType.INTEGRAL.name())
				&& !valorAsString.equalsIgnoreCase(TpRetornoDiasTrabalhadosType.PROPORCIONAL.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	private void validarAsTipoValorRetornoFG() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpTipoValorRetornoFGType.INTEGRAL.name())
				&& !valorAsString.equalsIgnoreCase(TpTipoValorRetornoFGType.PROPORCIONAL.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * Only one name is listed, so the check is a single equalsIgnoreCase.
	 */
	private void validarAsTipoDevedor() {
		validarAsString();
		if (!valor.toString().equalsIgnoreCase(TpDevedorType.PREVIDENCIA.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	private void validarAsTipoFornecedor() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpFornecedorType.ENTIDADE.name())
				&& !valorAsString.equalsIgnoreCase(TpFornecedorType.PREVIDENCIA.name())
				&& !valorAsString.equalsIgnoreCase(TpFornecedorType.MATRICULA.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	private void validarAsTipoBaseIRRF() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpBaseIRRFType.BRUTA.name())
				&& !valorAsString.equalsIgnoreCase(TpBaseIRRFType.LIQUIDA.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	private void validarAsTipoDiasFerias() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpDiasFeriasType.DIASDIREITOGOZO.name())
				&& !valorAsString.equalsIgnoreCase(TpDiasFeriasType.DIASGOZO.name())
				&& !valorAsString.equalsIgnoreCase(TpDiasFeriasType.DIASABONO.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	private void validarAsTipoDecimo() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpDecimoType.PRIMEIRAPARCELA.name())
				&& !valorAsString.equalsIgnoreCase(TpDecimoType.SEGUNDAPARCELA.name())
				&& !valorAsString.equalsIgnoreCase(TpDecimoType.RESCISAO.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
		
	private void validarAsTipoFgts() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpFgtsType.MES.name())
				&& !valorAsString.equalsIgnoreCase(TpFgtsType.ANO.name())
				&& !valorAsString.equalsIgnoreCase(TpFgtsType.SOMENTEINCIDENCIAS.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	private void validarAsTipoPlantao() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpPlantaoType.DIURNO.name())
				&& !valorAsString.equalsIgnoreCase(TpPlantaoType.NOTURNO.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	private void validarAsTipoPeriodo() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpDsPeriodoType.AQUISITIVO.name())
				&& !valorAsString.equalsIgnoreCase(TpDsPeriodoType.CALCULO.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	private void validarAsTipoACEfetivo() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TipoPessoaPublicaType.AGENTE_POLITICO.name())
				&& !valorAsString.equalsIgnoreCase(TipoPessoaPublicaType.COMISSIONADO.name())
				&& !valorAsString.equalsIgnoreCase(TipoPessoaPublicaType.EFETIVO.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * The eight calculation types are fixed here. A TpCalculoType constant not in this list cannot
	 * be given as a string.
	 */
	private void validarAsTipoCalculo() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpCalculoType.ADIANTAMENTO.name())
				&& !valorAsString.equalsIgnoreCase(TpCalculoType.MENSAL.name())
				&& !valorAsString.equalsIgnoreCase(TpCalculoType.DECIMO_1A_PARCELA.name())
				&& !valorAsString.equalsIgnoreCase(TpCalculoType.DECIMO_2A_PARCELA.name())
				&& !valorAsString.equalsIgnoreCase(TpCalculoType.DECIMO_2A_PARCELA_COMP.name())
				&& !valorAsString.equalsIgnoreCase(TpCalculoType.FERIAS.name())
				&& !valorAsString.equalsIgnoreCase(TpCalculoType.RESCISAO.name())
				&& !valorAsString.equalsIgnoreCase(TpCalculoType.RESCISAO_COMPLEMENTAR.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * Loops over values() instead of a fixed list, so any constant added to
	 * TpCombinacaoMatriculaType is accepted automatically.
	 */
	private void validarAsTipoCombinacaoMatricula() {
		validarAsString();
		String valorAsString = valor.toString();
		for (TpCombinacaoMatriculaType tipoValido : TpCombinacaoMatriculaType.values()) {
			if(tipoValido.name().equalsIgnoreCase(valorAsString)){
				return;
			}
		}
		throw instanciarExceptionParametroInvalido();
	}

	private void validarAsTipoLimiteLicenca() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpLimiteLicencaType.INICIO.name())
				&& !valorAsString.equalsIgnoreCase(TpLimiteLicencaType.FIM.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * Calls validarAsNumerico first, so null, empty and non-int strings fail before the range
	 * test. After that, zero and negative codes fail.
	 */
	private void validarAsTipoGeralAfastamento() {
		validarAsNumerico();
		int tpGeralAfastamento = Integer.valueOf(valor.toString());		
		if (tpGeralAfastamento <= 0) {
			throw instanciarExceptionParametroInvalido();		
		}				
	}
	
	/**
	 * Unlike most validators, this one does not start with validarAsString. An empty string fails
	 * only because it matches none of the three names.
	 */
	private void validarAsTpRemuneracaoBasicaType() {
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpRemuneracaoBasicaType.INTEGRALCHM.name()) && 
				!valorAsString.equalsIgnoreCase(TpRemuneracaoBasicaType.INTEGRALCHC.name()) && 
				!valorAsString.equalsIgnoreCase(TpRemuneracaoBasicaType.PROPORCIONAL.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	private void validarAsTpComplementoSalarioMinimoType() {
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpComplementoSalarioMinimoType.INTEGRALCHM.name()) && 
				!valorAsString.equalsIgnoreCase(TpComplementoSalarioMinimoType.INTEGRALCHC.name()) && 
				!valorAsString.equalsIgnoreCase(TpComplementoSalarioMinimoType.PROPORCIONAL.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * Returns rather than throws, so call sites write throw
	 * instanciarExceptionParametroInvalido(). The message embeds nome and valor, and a null valor
	 * is printed as "null".
	 */
	private ExceptionBusiness instanciarExceptionParametroInvalido() {		
		return new ExceptionBusiness("O Parâmetro " + nome + " com o valor " + valor + " é inválido.");
	}

	/**
	 * Builds the same message, keeping the parse failure as the cause so its stack trace is
	 * preserved.
	 */
	private ExceptionBusiness instanciarExceptionParametroInvalido(Exception e) {		
		return new ExceptionBusiness("O Parâmetro " + nome + " com o valor " + valor + " é inválido.", e);
	}

	/**
	 * Uses only nome, matching equals. A null nome hashes to 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((nome == null) ? 0 : nome.hashCode());
		return result;
	}

	/**
	 * Compares names only. Two parameters with the same name but different values are equal, and a
	 * Set or map key keeps just one of them. Objects of any other type give false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Parametro) {
			return this.nome.equals(((Parametro)obj).getNome());		
		}
		return Boolean.FALSE;
	}
	
	@Override
	public String toString() {
		return "Parametro [nome=" + nome + ", valor=" + valor + "]";
	}

	/**
	 * Accepts PORMATRICULA or PORPESSOAFISICA in any case.
	 */
	public TpSomaVantensMesType getAsTpSomaVantensMesType() {
		if(valor instanceof TpSomaVantensMesType ){
			return (TpSomaVantensMesType) valor;
		}
		validarTpSomaVantensMesType();
		return TpSomaVantensMesType.valueOf(valor.toString().toUpperCase());
	}

	private void validarTpSomaVantensMesType() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpSomaVantensMesType.PORMATRICULA.name())
				&& !valorAsString.equalsIgnoreCase(TpSomaVantensMesType.PORPESSOAFISICA.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * One of two getters for this enum; both accept the same three names.
	 */
	public TpValorBaseParaCalculoAdicionalTempoServico getAsTipoValorBaseParaCalculoAdicionalTempoServico() {
		if(valor instanceof TpValorBaseParaCalculoAdicionalTempoServico){
			return (TpValorBaseParaCalculoAdicionalTempoServico) valor;
		}
		validarAsTipoValorBaseParaCalculoAdicionalTempoServico();
		return TpValorBaseParaCalculoAdicionalTempoServico.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * Upper-casing before List.contains gives the same case-insensitive match as the inline check
	 * in getAsTpValorBaseParaCalculoAdicionalTempoServico.
	 */
	private void validarAsTipoValorBaseParaCalculoAdicionalTempoServico() {
		validarAsString();
		String valorAsString = valor.toString().toUpperCase();
		List<String> valoresValidos = new ArrayList<>();
		valoresValidos.add(TpValorBaseParaCalculoAdicionalTempoServico.AGRUPADOR.name());
		valoresValidos.add(TpValorBaseParaCalculoAdicionalTempoServico.SALARIOINICIALCARGO.name());
		valoresValidos.add(TpValorBaseParaCalculoAdicionalTempoServico.SALARIOINICIALCARGOPROPORCIONAL.name());
		if (!valoresValidos.contains(valorAsString)) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * Twelve degrees of kinship are accepted as strings, from PAI_MAE through
	 * PESSOA_ABSOLUTAMENTE_INCAPAZ.
	 */
	public TpGrauParentescoType getTpGrauParentesco() {
		if(valor instanceof TpGrauParentescoType){
			return (TpGrauParentescoType) valor;
		} 
		validarAsTpGrauParentesco();
		
		return TpGrauParentescoType.valueOf(valor.toString().toUpperCase());
	}
	
	/**
	 * The list is rebuilt on every call. A constant added to TpGrauParentescoType must be appended
	 * here to be accepted as a string.
	 */
	private void validarAsTpGrauParentesco(){
		validarAsString();
		String valorAsString = valor.toString().toUpperCase();
		List<String> valoresValidos = new ArrayList<String>();
		valoresValidos.add(TpGrauParentescoType.PAI_MAE.name());
		valoresValidos.add(TpGrauParentescoType.CONJUGE.name());
		valoresValidos.add(TpGrauParentescoType.COMPANHEIRO.name());
		valoresValidos.add(TpGrauParentescoType.FILHO.name());
		valoresValidos.add(TpGrauParentescoType.ENTEADO.name());
		valoresValidos.add(TpGrauParentescoType.IRMAO.name());
		valoresValidos.add(TpGrauParentescoType.NETO.name());
		valoresValidos.add(TpGrauParentescoType.BISNETO.name());
		valoresValidos.add(TpGrauParentescoType.AVOS.name());
		valoresValidos.add(TpGrauParentescoType.BISAVOS.name());
		valoresValidos.add(TpGrauParentescoType.MENOR.name());
		valoresValidos.add(TpGrauParentescoType.PESSOA_ABSOLUTAMENTE_INCAPAZ.name());
		if(!valoresValidos.contains(valorAsString)){
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * The strings GOZO and PECUNIA map to the enum constants of the same name.
	 */
	public TpTipoLicencaPremioPeriodoType getAsTipoLicencaPremioPeriodo() {
		if(valor instanceof TpTipoLicencaPremioPeriodoType) {
			return (TpTipoLicencaPremioPeriodoType) valor;
		}
		validarAsTipoLicencaPremioPeriodo();
		if ("GOZO".equals(valor)) {
			return TpTipoLicencaPremioPeriodoType.GOZO;
		}
		if ("PECUNIA".equals(valor)) {
			return TpTipoLicencaPremioPeriodoType.PECUNIA;
		}
		throw instanciarExceptionParametroInvalido();		
	}
	
	private void validarAsTipoLicencaPremioPeriodo() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase("GOZO")
				&& !valorAsString.equalsIgnoreCase("PECUNIA")) {
			throw instanciarExceptionParametroInvalido();
		}
	}
	
	/**
	 * Accepts NIVEL_MENOS_SALARIO_PROPORCIONAL, NIVEL_PROPORCIONAL_MENOS_SALARIO or
	 * VALOR_DIFERENCA_PROPORCIONAL in any case.
	 */
	public TpTipoRetornoFuncaoConfiancaType getAsTipoRetornoFuncaoConfianca() {
		if(valor instanceof TpTipoRetornoFuncaoConfiancaType) {
			return (TpTipoRetornoFuncaoConfiancaType) valor;
		}
		validarAsTipoRetornoFuncaoConfianca();
		return TpTipoRetornoFuncaoConfiancaType.valueOf(valor.toString().toUpperCase());
	}

	private void validarAsTipoRetornoFuncaoConfianca() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpTipoRetornoFuncaoConfiancaType.NIVEL_MENOS_SALARIO_PROPORCIONAL.name())
				&& !valorAsString.equalsIgnoreCase(TpTipoRetornoFuncaoConfiancaType.NIVEL_PROPORCIONAL_MENOS_SALARIO.name())
				&& !valorAsString.equalsIgnoreCase(TpTipoRetornoFuncaoConfiancaType.VALOR_DIFERENCA_PROPORCIONAL.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * Has no instance check. The value's string form must be "M" or "F" in any case, giving MASC
	 * or FEM, so "f" yields FEM and "Masculino" is rejected.
	 */
	public TpSexoType getAsTpSexoType() {
		validarAsString();		
		String valorAsString = valor.toString();
		
		if ("M".equalsIgnoreCase(valorAsString)) {
			return TpSexoType.MASC;
		}
		if ("F".equalsIgnoreCase(valorAsString)) {
			return TpSexoType.FEM;
		}
		throw instanciarExceptionParametroInvalido();
	}


	/**
	 * Accepts VALORPORCARGAHORARIA or VALORPORDIA in any case.
	 */
	public TpCalculoFaltasType getAsTpCalculoFaltas() {
		if(valor instanceof TpCalculoFaltasType){
			return (TpCalculoFaltasType) valor;
		}
		validarTpCalculoFaltasType();
		return TpCalculoFaltasType.valueOf(valor.toString().toUpperCase());
	}

	private void validarTpCalculoFaltasType() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TpCalculoFaltasType.VALORPORCARGAHORARIA.name())
				&& !valorAsString.equalsIgnoreCase(TpCalculoFaltasType.VALORPORDIA.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * Accepts PIS or PASEP in any case.
	 */
	public TipoPisPasepType getAsTipoPisPasep() {
		if(valor instanceof TipoPisPasepType){
			return (TipoPisPasepType) valor;
		}
		validarAsTipoPisPasep();
		return TipoPisPasepType.valueOf(valor.toString().toUpperCase());
	}

	private void validarAsTipoPisPasep() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(TipoPisPasepType.PIS.name())
				&& !valorAsString.equalsIgnoreCase(TipoPisPasepType.PASEP.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * Accepts INICIODOAFASTAMENTO or ANTERIORAOAFASTAMENTO in any case.
	 */
	public IdentificacaoCompetenciaAfastamentoType getAsIdentificacaoCompetenciaAfastamentoType() {
		if(valor instanceof IdentificacaoCompetenciaAfastamentoType) {
			return (IdentificacaoCompetenciaAfastamentoType) valor;
		}
		validarAsIdentificacaoCompetenciaAfastamentoType();
		return IdentificacaoCompetenciaAfastamentoType.valueOf(valor.toString().toUpperCase());
	}

	private void validarAsIdentificacaoCompetenciaAfastamentoType() {
		validarAsString();
		String valorAsString = valor.toString();
		if (!valorAsString.equalsIgnoreCase(IdentificacaoCompetenciaAfastamentoType.INICIODOAFASTAMENTO.name())
				&& !valorAsString.equalsIgnoreCase(IdentificacaoCompetenciaAfastamentoType.ANTERIORAOAFASTAMENTO.name())) {
			throw instanciarExceptionParametroInvalido();
		}
	}

	/**
	 * Has no validar step. The value must equal BB_PREV, MAG or PREVCOM exactly, case included, so
	 * "mag" is rejected. A null falls through to the invalid-parameter exception.
	 */
	public TpPrevidenciaComplementarType getAsTpPrevidenciaComplementar() {
		if (valor instanceof TpPrevidenciaComplementarType) {
			return (TpPrevidenciaComplementarType) valor;
		} 		
		if ("BB_PREV".equals(valor)) {
			return TpPrevidenciaComplementarType.BB_PREV;
		}
		if ("MAG".equals(valor)) {
			return TpPrevidenciaComplementarType.MAG;
		}
		if ("PREVCOM".equals(valor)) {
			return TpPrevidenciaComplementarType.PREVCOM;
		}
		throw instanciarExceptionParametroInvalido();
	}
	
	/**
	 * validarAsString runs before the instance check, so null is rejected up front. A string must
	 * then match PATRONAL or RATFAP exactly, case included.
	 */
	public TipoAliquotaPrevidenciaType getAsTipoAliquotaPrevidencia() {
		this.validarAsString();
		
		if (valor instanceof TipoAliquotaPrevidenciaType) {
			return (TipoAliquotaPrevidenciaType) valor;
		} 		
		if (TipoAliquotaPrevidenciaType.PATRONAL.name().equals(valor)) {
			return TipoAliquotaPrevidenciaType.PATRONAL;
		}
		if (TipoAliquotaPrevidenciaType.RATFAP.name().equals(valor)) {
			return TipoAliquotaPrevidenciaType.RATFAP;
		}
		throw instanciarExceptionParametroInvalido();
	}
	
}
