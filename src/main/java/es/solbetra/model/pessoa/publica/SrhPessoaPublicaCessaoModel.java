package es.solbetra.model.pessoa.publica;

import es.brucutu.model.Competencia;
import es.solbetra.types.TpPessoaPublicaCessaoType;
import java.util.Date;

public class SrhPessoaPublicaCessaoModel {
	private String nomeEntidadeCessao;
	private Date dataFim;
	private Date dataInicio;
	private TpPessoaPublicaCessaoType tipoCessao;

	public String getNomeEntidadeCessao() {
		return nomeEntidadeCessao;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public TpPessoaPublicaCessaoType getTipoCessao() {
		return tipoCessao;
	}

	public boolean ehValidoNaCompetencia(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isPossuiDataFimIgualOuPosteriorAdataInformada(Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
