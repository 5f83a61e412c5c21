package es.solbetra.controlador.esocial.integracao.s1200;

import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import java.math.BigDecimal;

public class EsocialGeradorEnvios1200QueryView {
	public String getMatriculaEsocial() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getTabelaRubrica() {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal getValor() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getCpf() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getIdItemCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getCodCategoria() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpCalculoType getTpCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getMatriculaSrh() {
		throw new UnsupportedOperationException("GAP");
	}

	public EsocialNaturezaRubrica getNaturezaRubrica() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getIdPessoaPublica() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpVerbaType getTpVerba() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNrMesCompetencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNrVerba() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNrAnoCompetencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNrMesCompetenciaItemCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNrAnoCompetenciaItemCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getTpCalculoVerba() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getNrVerbaProvisao() {
		throw new UnsupportedOperationException("GAP");
	}

	public Long getQuantidadeVerbasBaseCalculoFGTS() {
		throw new UnsupportedOperationException("GAP");
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getTpCalculoFerias() {
		throw new UnsupportedOperationException("GAP");
	}
}
