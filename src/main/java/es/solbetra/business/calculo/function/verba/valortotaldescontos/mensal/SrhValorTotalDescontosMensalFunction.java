package es.solbetra.business.calculo.function.verba.valortotaldescontos.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.verba.valortotaldescontos.SrhVlTotalDescontosFunction;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.List;

public class SrhValorTotalDescontosMensalFunction extends SrhVlTotalDescontosFunction {

	private static final String NOME_FUNCTION = "Valor Total Descontos";
	private List<MatriculaCalc> listMatriculaCalc;
	private TpCalculoType tpCalculo;
	private Parametros parametros;

	public SrhValorTotalDescontosMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc) {
		this(contexto, listMatriculaCalc, TpCalculoType.MENSAL);
	}

	public SrhValorTotalDescontosMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc, TpCalculoType tpCalculo) {
		super(NOME_FUNCTION, contexto);
		this.listMatriculaCalc = listMatriculaCalc;
		this.tpCalculo = tpCalculo;
	}

	public SrhValorTotalDescontosMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc, Parametros parametros) {
		this(contexto, listMatriculaCalc, contexto.getTpCalculo() == null ? TpCalculoType.MENSAL : contexto.getTpCalculo());
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
