package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.types.TpPrevidenciaType;
import java.math.BigDecimal;

public class SrhVlBaseAliquotaPrevidenciaMensalFunction {
	protected BigDecimal bigDecimal;
	protected Object rc;

	public TpPrevidenciaType getTipoPrevidencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public Contexto getContexto() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getCodAgrupador() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getCodAgrupadorFerias() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getTpFunction() {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}

	public void gerarItemFuncao(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public void copiarItensFunction(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlBaseAliquotaPrevidenciaMensalFunction(String texto, Contexto contexto, Integer numero1, TpPrevidenciaType tpPrevidenciaType, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
