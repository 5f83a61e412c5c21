package es.solbetra.model.movimento.bancohora;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "SRH_MOVIMENTOSAIDABANCOHORA")
public class SrhMovimentoSaidaBancoHoraModel extends SrhMovimentoBancoHoraModel {
	private static final long serialVersionUID = 1L;
}
