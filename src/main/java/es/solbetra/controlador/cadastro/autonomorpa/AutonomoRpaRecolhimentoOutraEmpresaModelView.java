package es.solbetra.controlador.cadastro.autonomorpa;

public class AutonomoRpaRecolhimentoOutraEmpresaModelView {
	private Object codPessoa;
	private Integer idCategoria;
	private Object basePrevidencia;
	private Object descontoSeguradoPrevidencia;

	public boolean ehTpActionDelete() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRegistroValido() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getCodPessoa() {
		return codPessoa;
	}

	public Integer getIdCategoria() {
		return idCategoria;
	}

	public Object getBasePrevidencia() {
		return basePrevidencia;
	}

	public Object getDescontoSeguradoPrevidencia() {
		return descontoSeguradoPrevidencia;
	}
}
