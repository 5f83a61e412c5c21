package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.impldefault;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.bean.VerbasIncidentes;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunction;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaFunctionUtil;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmFeriasOutrasMatriculas;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmRescisao;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase.SrhVlBaseOutrasContribuicoesFunction;
import es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase.SrhVlBaseOutrasContribuicoesFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal.TratarOutrosVinculosContribuinteIndividual;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunctionFactory;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpPrevidenciaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * <b>SrhVlBaseAliquotaPrevidenciaDefaultMatriculaFunction</b>
 * 
 * <p>
 * <b>Purpose:</b> Esta função deve totalizar os valores incidentes em uma
 * matrícula, e comparar o valor da base de previdência com o teto de
 * contribuição da previdência
 * </p>
 * 
 */
class SrhVlBaseAliquotaPrevidenciaDefaultMatriculaFunction extends SrhVlBaseAliquotaPrevidenciaDefaultFunction {

	private static final String NOME_TAG = "Base Alíquota Previdência Matrícula [Default]";

	// parametros
	private MatriculaCalc matricula;
	// Verbas, separadas por ';', a desconsiderar na base de previdência
	private Parametro parametrosVerbasNaoDeduzir;
	

	/**
	 * Define os parametros
	 * 
	 * @param contexto
	 * @param matricula
	 * @param codAgrupador
	 * @param tipoPrevidencia
	 * @param parametrosVerbasNaoDeduzir
	 */
	public SrhVlBaseAliquotaPrevidenciaDefaultMatriculaFunction(Contexto contexto, MatriculaCalc matricula, 
			Integer codAgrupador, TpPrevidenciaType tipoPrevidencia,  Parametro parametrosVerbasNaoDeduzir) {
		
		super(NOME_TAG, contexto, codAgrupador, tipoPrevidencia);
		this.matricula = matricula;
		this.parametrosVerbasNaoDeduzir = parametrosVerbasNaoDeduzir;
	}

	/**
	 * 1. Validar se a matrícula é previdência servidor. 2. Calcular os códigos
	 * incidentes, retirando os códigos de diária, e filtrá-los na função
	 * {@link SrhCodigosIncidentesComValorFunction}. 3. Obter o valor do cargo
	 * cumulado através da função
	 * {@link SrhVlBaseOutrasContribuicoesFunction}. 4. Obter a base de
	 * previdência somando os códigos e o valor do cargo, descontando as verbas
	 * a não deduzir. 5. Caso a base tenha valor superior a zero, somar os
	 * valores calculados em rescisão e em férias de outras matrículas. 6.
	 * Executar a regra de negócio
	 * {@link TratarOutrosVinculosContribuinteIndividual} para verificação de
	 * contribuinte individual com mais de um vínculo e depois comparar o valor
	 * totalizado com o valor do teto.
	 * 
	 */
	@Override
	public BigDecimal calcular() {

		// p1
		if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(matricula, getTipoPrevidencia())) {

			// When the registration is not under the servant pension scheme, the inherited
			// bigDecimal is returned untouched and no function item is generated.
			return bigDecimal;
		}

		rc.appendRecuo();

		List<MatriculaCalc> listMatricula = new MatriculasCalc(matricula).getAsListMatriculasCalc();

		List<SrhVerbaModel> codigosIncidentes = new VerbasIncidentes(matricula.getVerbasPessoaPublica(),
				getContexto().getIncidencias()).getVerbasIncidencias(getCodAgrupador());
		

		// p2
		SrhCodigosDiariaRetirarBaseFunction codigosDiariaRetirarBaseFunction = new SrhCodigosDiariaRetirarBaseFunctionFactory(
				getContexto()).comParametro(
				new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosIncidentes)).instanciar(listMatricula);

		codigosDiariaRetirarBaseFunction.setRecuoBase(rc.getRecuoBase());
		List<SrhVerbaModel> codigosDiariaRetirarBase = codigosDiariaRetirarBaseFunction.calcular();
		rc.append(codigosDiariaRetirarBaseFunction);
		copiarItensFunction(codigosDiariaRetirarBaseFunction);

		List<SrhVerbaModel> codigosIncidentesBase = new ArrayList<SrhVerbaModel>(codigosIncidentes);
		// Removal relies on SrhVerbaModel equality; the copy keeps codigosIncidentes itself intact
		// for the diária filter above.
		codigosIncidentesBase.removeAll(codigosDiariaRetirarBase);		
		
		CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(rc.getRecuoBase());
		List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentesBase, getContexto(), listMatricula,
				listMatricula);
		rc.append(acumula);

		SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = new SrhCodigosIncidentesComValorFunctionFactory(
				getContexto()).comParametro(
				new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();

		codigosIncidentesPrevComValorFunction.setRecuoBase(rc.getRecuoBase());
		List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
		rc.append(codigosIncidentesPrevComValorFunction);
		copiarItensFunction(codigosIncidentesPrevComValorFunction);

		BigDecimal vlBaseSegurado = new SomaCodigosCalculados(codigosIncidentesPrevComValor).somarCodigos();

		// p3
		SrhVlBaseOutrasContribuicoesFunction vlBaseOutrasContribuicoesFunction = new SrhVlBaseOutrasContribuicoesFunctionFactory(
				getContexto()).instanciar(matricula);

		vlBaseOutrasContribuicoesFunction.setRecuoBase(rc.getRecuoBase());
		BigDecimal vlBaseOutrasContribuicoes = vlBaseOutrasContribuicoesFunction.calcular();
		rc.append(vlBaseOutrasContribuicoesFunction);
		copiarItensFunction(vlBaseOutrasContribuicoesFunction);

		// p4
		vlBaseSegurado = vlBaseSegurado.add(vlBaseOutrasContribuicoes);

		// DESCONSIDERAR NA BASE DE CALCULO DE PREVIDENCIA
		if(parametrosVerbasNaoDeduzir != null && parametrosVerbasNaoDeduzir.getAsString() != null) {
			ResumoCalculo rcDesconsiderar = new ResumoCalculo(rc.getRecuoBase());
			rcDesconsiderar.appendRecuo();
		
			BigDecimal vlrVerbasDesconsiderar = BigDecimal.ZERO;
			List<String> verbasDesconsiderar = convertStringEmList(parametrosVerbasNaoDeduzir.getAsString());
			// Exclusions are matched against codigosCalculados, which still include items that the
			// "com valor" filter may have dropped, so an excluded code can be subtracted even if
			// it was not summed into the base.
			for(VerbaCalculada  vc : codigosCalculados){
				// Codes are compared as text, so " 10" or "010" in the parameter never matches
				// verba 10; entries must be bare numbers with no spaces.
				if(verbasDesconsiderar.contains(vc.getVerba().getNrVerba().toString())){
					vlrVerbasDesconsiderar = vlrVerbasDesconsiderar.add(vc.getValor());
					rcDesconsiderar.append(vc.getVerba().getNrVerba() + " - " + vc.getVerba().getNmVerba() +	" : " + vc.getValor());	
				}						
			}
			rc.append("Valor verbas desconsiderar : " +vlrVerbasDesconsiderar);
			rc.append(rcDesconsiderar);
			// The subtraction can turn the base negative or zero, which then skips the termination
			// and vacation additions below.
			vlBaseSegurado = vlBaseSegurado.subtract(vlrVerbasDesconsiderar);		
		}

		// p5a
		if (vlBaseSegurado.compareTo(BigDecimal.ZERO)  > 0) {
			BigDecimal valoBaseRescisao = new ValorCalculadoEmRescisao().obterValorBasePrevidenciaCalculadoEmRescisao(
					rc, getContexto(), matricula.getPessoaPublica());

			vlBaseSegurado = vlBaseSegurado.add(valoBaseRescisao);
			vlBaseSegurado = vlBaseSegurado.add(new ValorCalculadoEmFeriasOutrasMatriculas()
					.obterValorBasePrevidenciaFerias(rc, getContexto(), matricula.getPessoaPublica()));

		} 
		// Obter a previdência do servidor
		SrhPrevidenciaModel previdencia = matricula.getPessoaPublica().getPrevidencia();

		// p5b
		vlBaseSegurado = new TratarOutrosVinculosContribuinteIndividual().obterValorBase(getContexto(), rc,
				Arrays.asList(matricula), vlBaseSegurado);

		// p6
		// Comparando com o teto de previdência
		bigDecimal = new LimitadorTetoPrevidencia().limitarAoTeto(getContexto().getCompetenciaCalculo(), previdencia,
				vlBaseSegurado);

		// criar itens função
		gerarItemFuncao(this.getTpFunction(), bigDecimal);
		return bigDecimal;

	}

	/**
	 * Método responsável por converter a string com a XX;YY;ZZ de verbas em
	 * uma lista.
	 * 
	 * @param asString
	 * @return
	 */
	private List<String> convertStringEmList(String asString) {

		// A trailing ";" yields no empty entry, but ";;" in the middle yields an empty string that
		// simply never matches a code number.
		String[] array =  asString.split(";");
		
		return Arrays.asList(array);
	}

}
