package es.solbetra.model.ato;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpTipoVinculoAtoServidorType;
import java.util.Date;

public class SrhVinculoAtoMatriculaModel {
	private SrhAtoModel atoMatricula;
	private SrhTipoMovimentoServidorModel tipoMovimentoMatricula;
	private String observacao;
	private SrhPessoaPublicaModel pessoaPublica;
	private TpTipoVinculoAtoServidorType tipoVinculo;
	private String descricaoVinculo;
	private Date dataInicioVinculo;
	private Date dataFimVinculo;

	public SrhAtoModel getAtoMatricula() {
		return atoMatricula;
	}

	public SrhTipoMovimentoServidorModel getTipoMovimentoMatricula() {
		return tipoMovimentoMatricula;
	}

	public String getObservacao() {
		return observacao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public TpTipoVinculoAtoServidorType getTipoVinculo() {
		return tipoVinculo;
	}

	public String getDescricaoVinculo() {
		return descricaoVinculo;
	}

	public Date getDataInicioVinculo() {
		return dataInicioVinculo;
	}

	public Date getDataFimVinculo() {
		return dataFimVinculo;
	}
}
