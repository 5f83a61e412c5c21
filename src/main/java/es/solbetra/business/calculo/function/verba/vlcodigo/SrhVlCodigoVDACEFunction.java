/*
 * Sums the values of a list of verba codes for an ac matricula that is paired with one efetivo
 * matricula. For a vacation code outside a vacation calculation, it first takes the value already
 * processed for ac's pessoa publica. Otherwise, or when that value is zero, it computes the verba
 * from ac's own verbas with both matriculas as context. In INTEGRAL mode the base-integral
 * parameters are propagated before the loop and withdrawn after it.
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

public class SrhVlCodigoVDACEFunction extends SrhVlCodigoVDFunction {

	private static final String NOME_FUNCTION = "Valor Código V/D ACE";
	private MatriculaCalc ac;
	private MatriculaCalc efetivo;
	private TpValorRetornoType tipoValorRetorno;

	public SrhVlCodigoVDACEFunction(Contexto contexto, MatriculaCalc ac, MatriculaCalc efetivo, List<Integer> listaCodigoVD,
																			TpValorRetornoType tipoValorRetorno) {
		super(NOME_FUNCTION, contexto, listaCodigoVD);
		this.ac = ac;
		this.efetivo = efetivo;
		this.tipoValorRetorno = tipoValorRetorno;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		BigDecimal valorTotal = BigDecimal.ZERO;
		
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
			
			// compareTo ignores scale, so a processed value of 0.00 also falls through to
			// computing the verba. A code that ac lacks adds zero.
			if (valorVerba.compareTo(BigDecimal.ZERO) == 0){
				verbaCalcular = ac.getVerbaPorCodigo(nrVerba);
				if (verbaCalcular != null) {
					CalculaVerba calculaVerba = new CalculaVerba(rc.getRecuoBase());
					// The first list passes ac and efetivo, and the second passes only ac.
					VerbaCalculada verbaCalculada = calculaVerba.calcularVerba(verbaCalcular, this.getContexto(),
																				new MatriculasCalc().comMatricula(ac).
																				comMatricula(efetivo).getAsListMatriculasCalc(),
																				new MatriculasCalc().comMatricula(ac).getAsListMatriculasCalc());
					valorVerba = verbaCalculada.getValor();
				}
			}
			valorTotal = valorTotal.add(valorVerba);
			// Per-code lines such as "501 = 120.00" are traced only when more than one code is
			// listed.
			if (listaComVariosCodigos){
				rc.append(nrVerba + " = " + valorVerba);
			}
		}

		// The parameters are withdrawn before gerarItemFuncao records the total as a VLCODIGOVD
		// item.
		if (tipoValorRetorno != null && TpValorRetornoType.INTEGRAL.equals(tipoValorRetorno)){
			ParametrosBaseIntegralPropagar.retirarParametrosBaseIntegral(this);
		}
		
		bigDecimal = valorTotal;
		gerarItemFuncao(getTpFunction(), bigDecimal);
		return bigDecimal;
	}

}
