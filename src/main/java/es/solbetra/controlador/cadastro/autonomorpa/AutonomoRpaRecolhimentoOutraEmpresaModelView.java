package es.solbetra.controlador.cadastro.autonomorpa;

import java.math.BigDecimal;

public class AutonomoRpaRecolhimentoOutraEmpresaModelView {
	private Integer codPessoa;
	private Integer idCategoria;
	private BigDecimal basePrevidencia;
	private BigDecimal descontoSeguradoPrevidencia;

	public boolean ehTpActionDelete() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRegistroValido() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public Integer getIdCategoria() {
		return idCategoria;
	}

	public BigDecimal getBasePrevidencia() {
		return basePrevidencia;
	}

	public BigDecimal getDescontoSeguradoPrevidencia() {
		return descontoSeguradoPrevidencia;
	}
}
