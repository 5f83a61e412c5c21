package es.solbetra.controlador.esocial.integracao.s2299;

import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import java.math.BigDecimal;

public class EsocialGeradorEnvios2299QueryView {
	public BigDecimal getValor() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getTabelaRubrica() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpVerbaType getTpVerba() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getMatriculaSrh() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdRescisao() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getCodCategoria() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpCalculoType getTpCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getNaturezaRubrica() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNrVerba() {
		throw new UnsupportedOperationException("GAP");
	}

	public Long getQuantidadeVerbasBaseCalculoFGTS() {
		throw new UnsupportedOperationException("GAP");
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdPessoaPublica() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNrAnoCompetencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNrMesCompetencia() {
		throw new UnsupportedOperationException("GAP");
	}
}
