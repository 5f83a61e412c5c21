/*
 * Computes the net amount of a monthly-style calculation as total vantagens minus total descontos
 * over the same list of matriculas. calcular runs a SrhValorTotalVantagensMensalFunction first and
 * then, only if that total is nonzero, a SrhValorTotalDescontosMensalFunction. Each sub-function
 * gets this function's indent base, its trace is appended to rc, and its items are copied in. Both
 * sub-functions are built from parametros when it is set, and otherwise from tpCalculo, so the
 * constructor used decides which of the two is passed on.
 */
package es.solbetra.business.calculo.function.verba.valortotalliquido.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.verba.valortotaldescontos.SrhVlTotalDescontosFunction;
import es.solbetra.business.calculo.function.verba.valortotaldescontos.mensal.SrhValorTotalDescontosMensalFunction;
import es.solbetra.business.calculo.function.verba.valortotalliquido.SrhVlTotalLiquidoFunction;
import es.solbetra.business.calculo.function.verba.vltotalvantagens.mensal.SrhValorTotalVantagensMensalFunction;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.List;

public class SrhValorTotalLiquidoMensalFunction extends SrhVlTotalLiquidoFunction {

	private static final String NOME_FUNCTION = "Valor Total Líquido";
	private List<MatriculaCalc> listMatriculaCalc;
	private TpCalculoType tpCalculo;
	private Parametros parametros;

	public SrhValorTotalLiquidoMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc) {
		super(NOME_FUNCTION, contexto);
		this.listMatriculaCalc = listMatriculaCalc;
		this.tpCalculo = TpCalculoType.MENSAL;
	}
	
	public SrhValorTotalLiquidoMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc, TpCalculoType tpCalculo) {
		super(NOME_FUNCTION, contexto);
		this.listMatriculaCalc = listMatriculaCalc;
		this.tpCalculo = tpCalculo;
	}
	
	public SrhValorTotalLiquidoMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc, Parametros parametros) {
		// Takes the calculation type from the context and falls back to MENSAL when the context
		// has none. The first constructor uses MENSAL whatever the context holds.
		this(contexto, listMatriculaCalc, contexto.getTpCalculo() == null ? TpCalculoType.MENSAL : contexto.getTpCalculo());
		this.parametros = parametros;
	}

	public SrhValorTotalLiquidoMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc, AssinaturaFunction assinatura) {
		this(contexto, listMatriculaCalc, contexto.getTpCalculo() == null ? TpCalculoType.MENSAL : contexto.getTpCalculo());
		this.parametros = assinatura.extrairParametros();
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// Vantagens must be computed first, because a zero vantagens total ends the calculation
		// before the descontos function is even built.
		SrhValorTotalVantagensMensalFunction srhVlTotalVantagensFunction = parametros == null ?
				new SrhValorTotalVantagensMensalFunction(this.getContexto(), this.listMatriculaCalc, tpCalculo) :
				new SrhValorTotalVantagensMensalFunction(this.getContexto(), this.listMatriculaCalc, parametros);

		srhVlTotalVantagensFunction.setRecuoBase(this.rc.getRecuoBase());
		BigDecimal vlTotalVantagens = srhVlTotalVantagensFunction.calcular();

		rc.append(srhVlTotalVantagensFunction);

		copiarItensFunction(srhVlTotalVantagensFunction);

		// BigDecimal.equals also compares scale, so only a zero of scale 0 takes this exit, and
		// 0.00 goes on to the descontos step. This path returns the inherited bigDecimal field,
		// which this method does not assign.
		if (vlTotalVantagens.equals(BigDecimal.ZERO)){
			return bigDecimal;
		}
		
		SrhVlTotalDescontosFunction srhVlTotalDescontosFunction = parametros == null ?
				new SrhValorTotalDescontosMensalFunction(this.getContexto(), this.listMatriculaCalc, tpCalculo) :
				new SrhValorTotalDescontosMensalFunction(this.getContexto(), this.listMatriculaCalc, parametros);

		srhVlTotalDescontosFunction.setRecuoBase(this.rc.getRecuoBase());
		BigDecimal vlTotalDescontos = srhVlTotalDescontosFunction.calcular();

		rc.append(srhVlTotalDescontosFunction);

		copiarItensFunction(srhVlTotalDescontosFunction);

		// With zero descontos the net is vlTotalVantagens; the same scale rule as above applies.
		if (vlTotalDescontos.equals(BigDecimal.ZERO)){
			return vlTotalVantagens;
		}
		
		// Example: vantagens 3000.00 and descontos 450.50 give 2549.50, which is also stored in
		// bigDecimal.
		bigDecimal = vlTotalVantagens.subtract(vlTotalDescontos);

		return bigDecimal;
	}

}
