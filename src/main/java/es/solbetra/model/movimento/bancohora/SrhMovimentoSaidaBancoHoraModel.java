package es.solbetra.model.movimento.bancohora;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The persistent class for the SRH_MOVIMENTOSAIDABANCOHORA database table.
 */
@Entity
@Table(name = "SRH_MOVIMENTOSAIDABANCOHORA")
public class SrhMovimentoSaidaBancoHoraModel extends SrhMovimentoBancoHoraModel {
	/**
	 * Each row shares its id with a SRH_MOVIMENTOBH row, which holds all the columns.
	 */
	private static final long serialVersionUID = 1L;
}
