package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import java.util.Date;

public class LocalTrabalhoModelView {
	private TpActionType tpAction;
	private Integer codLocal;
	private Date dataInicio;
	private Date dataFim;
	private Integer idPessoaPublicaLocalTrabalho;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getCodLocal() {
		return codLocal;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public Integer getIdPessoaPublicaLocalTrabalho() {
		return idPessoaPublicaLocalTrabalho;
	}

	public LocalTrabalhoModelView(SrhPessoaPublicaLocalTrabalhoModel srhPessoaPublicaLocalTrabalhoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
