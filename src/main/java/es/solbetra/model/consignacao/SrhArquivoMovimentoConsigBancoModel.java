package es.solbetra.model.consignacao;

import es.solbetra.model.convenio.SrhArquivoMovimentoModel;
import es.solbetra.types.TpArquivoMovimentoConsignacaoType;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the SRH_ARQUIVOMOVIMENTOCONSIGBANCO database table.
 */
@Entity
@Table(name = "SRH_ARQUIVOMOVIMENTOCONSIGBANCO")
public class SrhArquivoMovimentoConsigBancoModel extends SrhArquivoMovimentoModel {
	private static final long serialVersionUID = 1L;

	@Enumerated(EnumType.ORDINAL)
	private TpArquivoMovimentoConsignacaoType tipo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDARQCONSIGBANCOENTIDADE")
	private SrhArquivoMovimentoConsigBancoModel arqConsigBancoEntidade;

	public TpArquivoMovimentoConsignacaoType getTipo() {
		return tipo;
	}

	public SrhArquivoMovimentoConsigBancoModel getArqConsigBancoEntidade() {
		return arqConsigBancoEntidade;
	}
}
