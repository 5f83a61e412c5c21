package es.solbetra.business.calculo.function.previdencia.vldesconto;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.types.TpPrevidenciaType;
import java.math.BigDecimal;

public class SrhVlDescontoPrevidenciaFunction {
	protected Object rc;
	protected BigDecimal bigDecimal;

	public Object getTipoPrevidencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getCodAgrupador() {
		throw new UnsupportedOperationException("GAP");
	}

	public Contexto getContexto() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getParametrosAdicionaisBase() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getTpFunction() {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}

	public void copiarItensFunction(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void gerarItemFuncao(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlDescontoPrevidenciaFunction(String texto, Contexto contexto, Integer numero, TpPrevidenciaType tpPrevidenciaType, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
