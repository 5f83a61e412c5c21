/*
 * Carries one CNH status entry of a public person: status date, current points, status id, row id
 * and action flag. It has setters only, so none of its own code ever reads these values.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import java.util.Date;
import es.base.TpActionType;

public class PessoaPublicaSituacaoCnhModelView {
	private Integer idPessoaSituacaoCnh;
	private Date dtSituacaoCnh;
	private Integer nrPontosVigente;
	private TpActionType tpAction;
	private Integer idSituacaoCnh;

	public void setIdPessoaSituacaoCnh(Integer idPessoaSituacaoCnh) {
		this.idPessoaSituacaoCnh = idPessoaSituacaoCnh;
	}

	public void setDtSituacaoCnh(Date dtSituacaoCnh) {
		this.dtSituacaoCnh = dtSituacaoCnh;
	}

	public void setNrPontosVigente(Integer nrPontosVigente) {
		this.nrPontosVigente = nrPontosVigente;
	}

	public void setTpAction(TpActionType tpAction) {
		this.tpAction = tpAction;
	}

	public void setIdSituacaoCnh(Integer idSituacaoCnh) {
		this.idSituacaoCnh = idSituacaoCnh;
	}
}
