/*
 * Maps a bank consignment movement file as a subtype of SrhArquivoMovimentoModel. Because the
 * parent uses JOINED inheritance, each instance is one row in SRH_ARQUIVOMOVIMENTO plus one row
 * here that shares its id, so this class declares no id field of its own.
 */
package es.solbetra.model.consignacao;

import es.model.sgpm.model.BancoModel;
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

	/**
	 * Stored by enum position, so reordering the TpArquivoMovimentoConsignacaoType constants
	 * changes what existing rows read back as.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpArquivoMovimentoConsignacaoType tipo;

	/**
	 * Points to another row of this same table. There is no setter, so only JPA fills it, writing
	 * the field directly.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDARQCONSIGBANCOENTIDADE")
	private SrhArquivoMovimentoConsigBancoModel arqConsigBancoEntidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODBANCO")
	private BancoModel banco;

	public TpArquivoMovimentoConsignacaoType getTipo() {
		return tipo;
	}

	public SrhArquivoMovimentoConsigBancoModel getArqConsigBancoEntidade() {
		return arqConsigBancoEntidade;
	}

	public void setTipo(TpArquivoMovimentoConsignacaoType tipo) {
		this.tipo = tipo;
	}

	public BancoModel getBanco() {
		return banco;
	}

	public void setBanco(BancoModel banco) {
		this.banco = banco;
	}
}
