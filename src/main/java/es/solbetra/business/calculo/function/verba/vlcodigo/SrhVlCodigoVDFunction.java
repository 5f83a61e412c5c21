/*
 * Shared base for the functions that total the values of a list of verba codes. It holds the code
 * list and the VLCODIGOVD type that subclasses use when recording their item, and it renders the
 * parameters for display. It also offers the vacation-code test and the lookup of values from
 * vacation calculations already processed in the context.
 */
package es.solbetra.business.calculo.function.verba.vlcodigo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.funcao.TpFunctionCodigoVDType;

import java.math.BigDecimal;
import java.util.List;

public abstract class SrhVlCodigoVDFunction extends SrhAbstractFunctionBigDecimal {
	
	private TpFunctionCodigoVDType tpFunction = TpFunctionCodigoVDType.VLCODIGOVD;
	private List<Integer> listaCodigoVD;

	public SrhVlCodigoVDFunction(String nome, Contexto contexto, List<Integer> listaCodigoVD) {
		super(nome, contexto);
		this.listaCodigoVD = listaCodigoVD;

	}

	public List<Integer> getListaCodigoVD() {
		return listaCodigoVD;
	}

	/**
	 * @return the tpFunction
	 */
	public TpFunctionCodigoVDType getTpFunction() {
		return tpFunction;
	}

	@Override
	public String getParametrosFunctionAsString() {
		// Example: codes [10, 20] give the CODIGOVD constant's string form followed by "[10, 20]".
		StringBuilder parametrosAsString = new StringBuilder();
		parametrosAsString.append(TpParamFuncaoCalculoType.CODIGOVD);
		parametrosAsString.append(getListaCodigoVD().toString());
		return parametrosAsString.toString();
	}
	
	protected BigDecimal obterValorFeriasProcessadas(Integer idPessoaPublica, Integer nrVerba){
		
		List<SrhCalculoModel> calculosFeriasJaProcessadas = getContexto().getCalculosFeriasJaProcessadas();
		
		
		// Returns the value of the first matching item across calculations with that pessoa
		// publica id, or zero when none matches, so callers cannot tell a stored zero from a
		// missing one.
		for (SrhCalculoModel calculo : calculosFeriasJaProcessadas){
			if (calculo.getPessoaPublica().getIdPessoaPublica().equals(idPessoaPublica)){
				for (SrhItemCalculoModel item : calculo.getItens()){
					if (item.getVerba().getNrVerba().equals(nrVerba)){
						return item.getValor();
					}
				}
			}
		}
		
		return BigDecimal.ZERO;
	}
	
	protected boolean isVerbaFeriasEmCalculoNaoFerias(Integer nrVerba){
		// A null calculation type in the context also counts as non-vacation.
		return !TpCalculoType.FERIAS.equals(getContexto().getTpCalculo()) && isVerbaTpCalculoFerias(nrVerba); 
	}
	
	// verbas de férias têm código iniciado por 5
	protected boolean isVerbaTpCalculoFerias(Integer nrVerba){
		// Tests the decimal digits: 5, 50 and 501 match, while 15 and -5 do not.
		return nrVerba != null && nrVerba.toString().startsWith("5"); 
	}

}
