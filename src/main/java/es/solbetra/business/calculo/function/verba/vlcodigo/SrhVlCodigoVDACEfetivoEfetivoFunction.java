/*
 * Does the same per-code summation as the single-efetivo ACE variant, but pairs ac with a list of
 * efetivo matriculas. Each code is resolved against ac alone. When a code applies, the processed
 * vacation value for ac's pessoa publica is used; otherwise ac's verba is computed with ac plus
 * all efetivos as the first matricula list and only ac as the second. Codes that ac lacks add
 * zero, and the total is recorded as an item before any INTEGRAL parameters are withdrawn.
 */
package es.solbetra.business.calculo.function.verba.vlcodigo;

import es.solbetra.business.calculo.function.ParametrosBaseIntegralPropagar;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.service.CalculaVerba;
import es.solbetra.business.calculo.function.valorlancado.valor.TpValorRetornoType;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;

import java.math.BigDecimal;
import java.util.List;

public class SrhVlCodigoVDACEfetivoEfetivoFunction extends SrhVlCodigoVDFunction {

	private static final String NOME_FUNCTION = "Valor Código V/D AC Efetivo Efetivo";
	private MatriculaCalc ac;
	private List<MatriculaCalc> efetivos;
	private TpValorRetornoType tipoValorRetorno;

	public SrhVlCodigoVDACEfetivoEfetivoFunction(Contexto contexto, MatriculaCalc ac, List<MatriculaCalc> efetivos, List<Integer> listaCodigoVD,
																					TpValorRetornoType tipoValorRetorno) {
		super(NOME_FUNCTION, contexto, listaCodigoVD);
		this.ac = ac;
		this.efetivos = efetivos;
		this.tipoValorRetorno = tipoValorRetorno;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		BigDecimal valorTotal = BigDecimal.ZERO;
		// Only an explicit INTEGRAL return type propagates the base-integral parameters, and they
		// stay in effect for every code in the loop.
		if (tipoValorRetorno != null && TpValorRetornoType.INTEGRAL.equals(tipoValorRetorno)){
			ParametrosBaseIntegralPropagar.propagarParametrosBaseIntegral(this);
		}		
		boolean listaComVariosCodigos = getListaCodigoVD() != null && getListaCodigoVD().size() > 1;
		for (Integer nrVerba : getListaCodigoVD()){
			SrhVerbaModel verbaCalcular;
			BigDecimal valorVerba = BigDecimal.ZERO;
			
			if (isVerbaFeriasEmCalculoNaoFerias(nrVerba)){
				valorVerba = obterValorFeriasProcessadas(ac.getPessoaPublica().getIdPessoaPublica(), nrVerba);
			}
			
			// A zero processed value, whether nothing was found or the stored value really is 0,
			// is treated as missing, and the verba is computed instead.
			if (valorVerba.compareTo(BigDecimal.ZERO) == 0){
				verbaCalcular = ac.getVerbaPorCodigo(nrVerba);
				if (verbaCalcular != null) {
					CalculaVerba calculaVerba = new CalculaVerba(rc.getRecuoBase());
					VerbaCalculada verbaCalculada = calculaVerba.calcularVerba(verbaCalcular, this.getContexto(), 
																				new MatriculasCalc().comMatricula(ac).comMatriculas(efetivos).getAsListMatriculasCalc(),
																				new MatriculasCalc().comMatricula(ac).getAsListMatriculasCalc());
					valorVerba = verbaCalculada.getValor();
				}
			}
			valorTotal = valorTotal.add(valorVerba);
			// With a single code the trace shows only the total, not a per-code line.
			if (listaComVariosCodigos){
				rc.append(nrVerba + " = " + valorVerba);
			}
		}
		
		bigDecimal = valorTotal;
		gerarItemFuncao(getTpFunction(), bigDecimal);
		// Here gerarItemFuncao runs while the base-integral parameters are still propagated.
		if (tipoValorRetorno != null && TpValorRetornoType.INTEGRAL.equals(tipoValorRetorno)){
			ParametrosBaseIntegralPropagar.retirarParametrosBaseIntegral(this);
		}
		
		return bigDecimal;
	}

}
