/*
 * Links calculations of the session's entity to the person's rescisao record and reports them as a
 * CSV file. processar hands AtualizarCalculoRescisaoTarefa to GerenciadorDeTarefas to run in a new
 * thread. atualizarCalculosRescisao does the work directly: it queries the calculations, changes
 * each one in memory while writing its CSV row, and then saves them in committed batches. Both
 * paths use the AuxSessionModel given to the constructor, and its entity code scopes the query.
 */
package es.solbetra.controlador.configuracao.atualizarcalculorescisao;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

public class AtualizarCalculoRescisaoControlador {
	
	private AuxSessionModel auxSession;

	public AtualizarCalculoRescisaoControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}
	
	public void processar() {
		AtualizarCalculoRescisaoTarefa tarefa = new AtualizarCalculoRescisaoTarefa();
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();
	}

	/**
	 * Returns a CSV with two header lines and one row per calculation found. When nothing matches,
	 * the file holds only the headers. A failure while saving rolls back the open batch and raises
	 * ExceptionBusiness.
	 */
	public Arquivo atualizarCalculosRescisao() {
		StringBuilder calculos = new StringBuilder();
		
		try (Conexao conexao = new Conexao(auxSession)){
			List<SrhCalculoModel> listCalculos = conexao.buscar(this.obterConsultaCalculosRescisaoSemVinculoRescisao(this.auxSession.getCodEntidade()));
			
			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(new DaoBase(conexao, auxSession)).getCompetenciaAtual();
			
			if (listCalculos.size() > 0) {
				int contador = 0;
				int controleCommit = 20;
				int totalDados = listCalculos.size();
				
				// All rows and entity changes are prepared before the first transaction begins;
				// the loop below only persists them.
				this.atualizarRescisaoDoCalculo(calculos, listCalculos, competenciaAtual);
				
				conexao.beginTransaction();
				try{
					for (SrhCalculoModel calculo : listCalculos) {
						contador++;
						conexao.atualizar(calculo);
						// Commits after every controleCommit saves and after the last one. With 45
						// calculations, commits happen at 20, 40 and 45, and a new transaction is
						// opened only after 20 and 40.
						if(contador % controleCommit == 0 || contador == totalDados){
							conexao.commitTransaction();
							// Clearing the EntityManager after each commit detaches what was saved
							// so far, so the persistence context does not hold every calculation
							// at once.
							conexao.getEntityManager().clear();
							if(contador < totalDados) {conexao.beginTransaction();}
						}
					}
				}catch(Exception e){ 
					conexao.rollbackTransaction(); 
					throw new ExceptionBusiness("Erro ao atualizar Calculo Rescisão." , e);
				}
			}
		}
		
		StringBuilder conteudo = new StringBuilder();
		conteudo.append("Cálculos de Rescisão atualizados\r\n");
		conteudo.append("Matrícula;Nome;Competência\r\n");
		if (calculos.length() > 0) {
			conteudo.append(calculos);
		}
		// getBytes() with no argument encodes using the platform default charset.
		return new Arquivo("atualizarCalculoRescisao.csv", conteudo.toString().getBytes( ));
	}
	
	/**
	 * Writes one matrícula;nome;competência row per calculation, in query order. It also sets each
	 * calculation's type to RESCISAO and links it to the rescisao the person returns for the last
	 * day of the calculation's competence.
	 */
	private void atualizarRescisaoDoCalculo(StringBuilder calculos , List<SrhCalculoModel> listCalculos,
			SrhCompetenciaModel competenciaAtual) {
		for (SrhCalculoModel calculo : listCalculos) {
			calculos.append(calculo.getPessoaPublica().getMatricula()).append(";");
			calculos.append(calculo.getPessoaPublica().getNome()).append(";");
			calculos.append(calculo.getCompetencia().paraCompetencia().porExtenso()).append("\r\n");
			
			SrhRescisaoModel rescisao = calculo.getPessoaPublica().getRescisao(calculo.getCompetencia().getUltimoDia());
			calculo.setTpCalculo(TpCalculoType.RESCISAO);
			calculo.setRescisao(rescisao);
		}
	}
	
	/**
	 * Selects the entity's MENSAL or RESCISAO calculations that have no rescisao linked, that hold
	 * at least one item with a RESCISAO verba, and whose person has some rescisao record,
	 * excluding cancelled executions. Results are ordered by year, month, then matrícula.
	 */
	private ConsultaComParametros obterConsultaCalculosRescisaoSemVinculoRescisao(Integer codEntidade){
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		consulta.concatenar(" SELECT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.rescisao IS NULL ");
		consulta.concatenar(" AND calculo.tpCalculo IN (:tpCalculoMensal, :tpCalculoRescisao) ");
		consulta.concatenar(" AND EXISTS ( ");
		consulta.concatenar("   SELECT itemCalculo FROM SrhItemCalculoModel itemCalculo ");
		consulta.concatenar("   JOIN itemCalculo.verba verba");
		consulta.concatenar("   WHERE itemCalculo.calculo.idCalculo = calculo.idCalculo ");
		consulta.concatenar("   AND verba.tpCalculo = :tpCalculoRescisao ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" AND EXISTS ( ");
		consulta.concatenar("   SELECT rescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" AND calculo.execucao.dataCancelamento IS NULL");
		consulta.concatenar(" ORDER BY ");
		consulta.concatenar("   calculo.competencia.nrAnoCompetencia, ");
		consulta.concatenar("   calculo.competencia.nrMesCompetencia, ");
		consulta.concatenar("   pessoaPublica.matricula ");
		                     
		consulta.adicionarParametro("tpCalculoRescisao", TpCalculoType.RESCISAO);
		consulta.adicionarParametro("tpCalculoMensal", TpCalculoType.MENSAL);
		consulta.adicionarParametro("codEntidade", codEntidade);
		
		return consulta;
	}
}
